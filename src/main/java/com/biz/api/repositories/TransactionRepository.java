/*
 * Spring Data repository for Transaction rows keyed by String identifiers, the form built by
 * TransactionIdService, which checks candidate ids here with existsById.
 */
package com.biz.api.repositories;

import com.biz.api.entities.Transaction;

import org.springframework.data.domain.Page;
import org.springframework.data.domain.Pageable;
import org.springframework.data.jpa.repository.JpaRepository;
import org.springframework.stereotype.Repository;

@Repository
public interface TransactionRepository extends JpaRepository<Transaction, String> {
    /**
     * Returns one page of the transactions where the given account is sender or recipient, newest
     * first; passing the same id twice lists every transaction touching that account.
     */
    Page<Transaction> findByExpediteuridOrDestinataireidOrderByDateCreationDesc(Long expediteurId, Long destinataireId, Pageable pageable);
}
