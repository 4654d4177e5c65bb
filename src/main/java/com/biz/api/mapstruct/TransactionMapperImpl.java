/*
 * Implements TransactionMapper by copying fields one at a time, returning null for null input.
 * Request DTOs become unsaved Transaction entities, and lists of stored transactions become lists
 * of TransactionDto through a per-item helper. Spring registers it as a component so it can be
 * injected wherever TransactionMapper is required.
 */
package com.biz.api.mapstruct;

import com.biz.api.dtos.NouvelleTransactionDto;
import com.biz.api.dtos.TransactionDto;
import com.biz.api.entities.Transaction;

import java.util.ArrayList;
import java.util.List;

import org.springframework.stereotype.Component;

@Component
public class TransactionMapperImpl implements TransactionMapper {

    @Override
    public Transaction NouvelleTransactionDtoToTransaction(NouvelleTransactionDto nouvelleTransactionDto) {
        if ( nouvelleTransactionDto == null ) {
            return null;
        }

        // id, destinataireid, nomdestinataire and both dates are not copied. The caller must
        // assign the id, since the entity does not generate it, and Hibernate fills the dates on
        // save.
        Transaction transaction = new Transaction();

        transaction.setAgentid( nouvelleTransactionDto.getAgentid() );
        transaction.setTypedetransaction( nouvelleTransactionDto.getTypedetransaction() );
        transaction.setExpediteurid( nouvelleTransactionDto.getExpediteurid() );
        transaction.setNomexpediteur( nouvelleTransactionDto.getNomexpediteur() );
        transaction.setTelephoneExpediteur( nouvelleTransactionDto.getTelephoneExpediteur() );
        transaction.setTelephoneDestinataire( nouvelleTransactionDto.getTelephoneDestinataire() );
        transaction.setMontantenvoyer( nouvelleTransactionDto.getMontantenvoyer() );
        transaction.setMontantrecu( nouvelleTransactionDto.getMontantrecu() );
        transaction.setStatus( nouvelleTransactionDto.getStatus() );

        return transaction;
    }

    @Override
    public List<TransactionDto> TransactionsToTransactionDtos(List<Transaction> transactions) {
        if ( transactions == null ) {
            return null;
        }

        // Presized to the input size. Element order is preserved, and a null element becomes a
        // null entry.
        List<TransactionDto> list = new ArrayList<TransactionDto>( transactions.size() );
        for ( Transaction transaction : transactions ) {
            list.add( transactionToTransactionDto( transaction ) );
        }

        return list;
    }

    /**
     * Copies ten fields. The party ids, agentid and dateModification are left out of the DTO.
     */
    protected TransactionDto transactionToTransactionDto(Transaction transaction) {
        if ( transaction == null ) {
            return null;
        }

        TransactionDto transactionDto = new TransactionDto();

        transactionDto.setId( transaction.getId() );
        transactionDto.setNomexpediteur( transaction.getNomexpediteur() );
        transactionDto.setNomdestinataire( transaction.getNomdestinataire() );
        transactionDto.setTelephoneExpediteur( transaction.getTelephoneExpediteur() );
        transactionDto.setTelephoneDestinataire( transaction.getTelephoneDestinataire() );
        transactionDto.setMontantenvoyer( transaction.getMontantenvoyer() );
        transactionDto.setMontantrecu( transaction.getMontantrecu() );
        transactionDto.setTypedetransaction( transaction.getTypedetransaction() );
        transactionDto.setStatus( transaction.getStatus() );
        transactionDto.setDateCreation( transaction.getDateCreation() );

        return transactionDto;
    }
}
