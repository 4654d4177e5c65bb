/*
 * Response of the transaction list endpoints: one page of TransactionDto plus paging totals and
 * the account balance. TransactionControllerTest shows soldecompte is filled on accueilcompte even
 * before any transaction exists.
 */
package com.biz.api.dtos;

import java.io.Serializable;
import java.util.List;

public class TransactionDtoWithPages implements Serializable {

    private List<TransactionDto> transactions;
    private Long totalelements;
    private Integer totalpages;
    /**
     * Balance of the account whose list was asked for; it is kept apart from the rows, so a page
     * with no transactions still carries it.
     */
    private Double soldecompte;

    public List<TransactionDto> getTransactions() {
        return transactions;
    }

    public void setTransactions(List<TransactionDto> transactions) {
        this.transactions = transactions;
    }

    public Long getTotalelements() {
        return totalelements;
    }

    public void setTotalelements(Long totalelements) {
        this.totalelements = totalelements;
    }

    public Integer getTotalpages() {
        return totalpages;
    }

    public void setTotalpages(Integer totalpages) {
        this.totalpages = totalpages;
    }

    public Double getSoldecompte() {
        return soldecompte;
    }

    public void setSoldecompte(Double soldecompte) {
        this.soldecompte = soldecompte;
    }
}
