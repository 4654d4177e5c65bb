/*
 * Declares MapStruct conversions from a new-transaction DTO to a Transaction and from Transaction
 * lists to DTO lists, exposed as a Spring bean.
 */
package com.biz.api.mapstruct;

import com.biz.api.dtos.NouvelleTransactionDto;
import com.biz.api.dtos.TransactionDto;
import com.biz.api.entities.Transaction;

import java.util.List;

import org.mapstruct.Mapper;

@Mapper(componentModel = "spring")
public interface TransactionMapper {
    Transaction NouvelleTransactionDtoToTransaction(NouvelleTransactionDto nouvelleTransactionDto);
    List<TransactionDto> TransactionsToTransactionDtos(List<Transaction> transactions);
}
