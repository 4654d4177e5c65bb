/*
 * Records money movements between accounts and agents and reads back account histories. The two
 * read methods page the newest transactions in which an account is either sender or receiver. The
 * transfer method validates the request, finds the recipient by phone, checks the recipient's
 * ceiling and the sender's balance, and only then saves a transaction and both updated accounts.
 * Deposit and withdrawal move money between an agent and a client found by phone and report the
 * outcome as a plain string. Every write method is @Transactional, so its saves run in one Spring
 * transaction, and every new record takes its id from TransactionIdService.
 */
package com.biz.api.services;

import com.biz.api.dtos.NouvelleTransactionDto;
import com.biz.api.dtos.TransactionDtoWithPages;
import com.biz.api.dtos.TransactionResponse;
import com.biz.api.entities.Agent;
import com.biz.api.entities.Compte;
import com.biz.api.entities.Transaction;
import com.biz.api.mapstruct.CompteMapper;
import com.biz.api.mapstruct.TransactionMapper;
import com.biz.api.repositories.AgentRepository;
import com.biz.api.repositories.CompteRepository;
import com.biz.api.repositories.TransactionRepository;

import java.util.List;
import java.util.Optional;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.data.domain.Page;
import org.springframework.data.domain.PageRequest;
import org.springframework.data.domain.Pageable;
import org.springframework.http.ResponseEntity;
import org.springframework.stereotype.Service;
import org.springframework.transaction.annotation.Transactional;

@Service
public class TransactionService {

    @Autowired
    private TransactionRepository transactionRepository ;

    @Autowired
    private TransactionMapper transactionMapper;
    @Autowired
    private CompteRepository compteRepository;

    @Autowired
    private CompteMapper compteMapper ;

    @Autowired
    private TransactionIdService transactionIdService ;

    @Autowired
    private AgentRepository agentRepository ;

    /**
     * Builds the home-screen view: the first page of at most 20 transactions, newest first, plus
     * the account balance. For example, an account with 45 matching transactions gets 20 items,
     * totalelements 45 and totalpages 3.
     */
    public ResponseEntity<TransactionDtoWithPages> GetTransactionsAccueilByCompteId(Long id){
        if(id == null){
            return ResponseEntity.badRequest().build() ;
        }
        TransactionDtoWithPages transactionDtoWithPages = new TransactionDtoWithPages() ;
        // charger les transactions de l'id compte
        Pageable pageable  = PageRequest.of(0, 20) ;
        Page<Transaction> transactionPage =
                transactionRepository.findByExpediteuridOrDestinataireidOrderByDateCreationDesc(id,
                        id, pageable) ;

        // With no transactions, the balance is still filled in if the account exists; if it does
        // not, an empty body comes back with 200, whereas the later branch answers 400 for a
        // missing account.
        if(!transactionPage.hasContent()){
            compteRepository.findById(id).ifPresent(compte -> transactionDtoWithPages.setSoldecompte(compte.getSolde()));
            return ResponseEntity.ok(transactionDtoWithPages) ;
        }
        List<Transaction> transactionList = transactionPage.getContent() ;
        transactionDtoWithPages.setTransactions(
                transactionMapper.TransactionsToTransactionDtos(transactionList)
        );
        transactionDtoWithPages.setTotalelements(transactionPage.getTotalElements());
        transactionDtoWithPages.setTotalpages(transactionPage.getTotalPages());

        // charger le solde de compte !
        Optional<Compte> compteOptional = compteRepository.findById(id) ;
        // Only reached when transactions were found, yet a missing account here still turns the
        // whole answer into 400.
        if(compteOptional.isEmpty()){
            return ResponseEntity.badRequest().build() ;
        }
        Compte compte = compteOptional.get() ;
        transactionDtoWithPages.setSoldecompte(compte.getSolde());

        return ResponseEntity.ok(transactionDtoWithPages) ;

    }


    /**
     * Same query as the home view but with a page size of 50 and no balance; an empty page returns
     * 200 with every field left unset.
     */
    public ResponseEntity<TransactionDtoWithPages> GetAllTransactionsByCompteId(Long id){
        if(id == null){
            return ResponseEntity.badRequest().build() ;
        }
        TransactionDtoWithPages transactionDtoWithPages = new TransactionDtoWithPages() ;
        // charger les transactions de l'id compte
        Pageable pageable  = PageRequest.of(0, 50) ;
        Page<Transaction> transactionPage =
                transactionRepository.findByExpediteuridOrDestinataireidOrderByDateCreationDesc(id,
                        id, pageable) ;

        if(!transactionPage.hasContent()){
            return ResponseEntity.ok(transactionDtoWithPages) ;
        }
        List<Transaction> transactionList = transactionPage.getContent() ;
        transactionDtoWithPages.setTransactions(
                transactionMapper.TransactionsToTransactionDtos(transactionList)
        );
        transactionDtoWithPages.setTotalelements(transactionPage.getTotalElements());
        transactionDtoWithPages.setTotalpages(transactionPage.getTotalPages());

        return ResponseEntity.ok(transactionDtoWithPages) ;

    }

    @Transactional
    public ResponseEntity<TransactionResponse> AjouterTransaction(NouvelleTransactionDto nouvelleTransactionDto){
        // Malformed input gets 400: a null request, a null or non-positive sender id, non-positive
        // amounts, or a null or empty recipient phone. Business refusals further down instead
        // return 200 with a message.
        if(nouvelleTransactionDto == null || nouvelleTransactionDto.getExpediteurid() == null ||
                nouvelleTransactionDto.getExpediteurid() <= 0 ||
                nouvelleTransactionDto.getMontantenvoyer() <= 0 ||
                nouvelleTransactionDto.getMontantrecu() <= 0 ||
                nouvelleTransactionDto.getTelephoneDestinataire() == null
                || nouvelleTransactionDto.getTelephoneDestinataire().equals("") )
        {
            return ResponseEntity.badRequest().build() ;
        }

        TransactionResponse transactionResponse = new TransactionResponse() ;

        // From here on, amounts and the recipient phone are read from the mapped entity, not from
        // the request object.
        Transaction transaction = transactionMapper.NouvelleTransactionDtoToTransaction(nouvelleTransactionDto) ;

        // charger le compte destinataire à partir du telephone!
        Compte comptedestinataire = compteRepository.findByTelephone(transaction.getTelephoneDestinataire()) ;
        if(comptedestinataire == null){
            transactionResponse.setMessage("ce numéro n'existe pas");
            return ResponseEntity.ok(transactionResponse) ;
        }

        // The recipient's ceiling is checked against the received amount. With solde 900,
        // montantrecu 150 and plafondsolde 1000, 1050 > 1000 refuses the transfer; landing exactly
        // on the ceiling is allowed.
        if(comptedestinataire.getSolde()  + transaction.getMontantrecu() > comptedestinataire.getPlafondsolde() ){
            transactionResponse.setMessage("plafond solde destinataire");
            return ResponseEntity.ok(transactionResponse) ;
        }

        // charger l'objet expediteur pour mettre à jour ses données
        Optional<Compte> compteexpediteurOpt = compteRepository.findById(transaction.getExpediteurid()) ;
        // An unknown sender id is treated as bad input (400), not as a business message.
        if (compteexpediteurOpt.isEmpty()){
            return ResponseEntity.badRequest().build() ;
        }
        Compte compteexpediteur = compteexpediteurOpt.get() ;

        // Sending exactly the whole balance is allowed and leaves the sender at zero.
        if(transaction.getMontantenvoyer() > compteexpediteur.getSolde()){
            transactionResponse.setMessage("solde insuffisant");
            return ResponseEntity.ok(transactionResponse) ;
        }

        // enregistrer la transaction!
        transaction.setId(transactionIdService.generateUniqueId());
        transaction.setDestinataireid(comptedestinataire.getId());
        transaction.setNomdestinataire(comptedestinataire.getNomcomplet());
        transaction.setStatus("success");
        transactionRepository.save(transaction) ;
        // mettre à jour l'objet destinataire
        comptedestinataire.setSolde(comptedestinataire.getSolde() + transaction.getMontantrecu()) ;
        compteRepository.save(comptedestinataire) ;

        compteexpediteur.setSolde(compteexpediteur.getSolde() - transaction.getMontantenvoyer());
        // The daily and monthly totals grow by the sent amount on every successful transfer.
        compteexpediteur.setTransfertquotidien(
                compteexpediteur.getTransfertquotidien() + transaction.getMontantenvoyer()
        );
        compteexpediteur.setTransfertmensuel(
                compteexpediteur.getTransfertmensuel() + transaction.getMontantenvoyer()
        );
        Compte compte = compteRepository.save(compteexpediteur) ;
        transactionResponse.setMessage("success");
        // The response carries the sender account as returned by save, mapped to its response DTO.
        transactionResponse.setCompte(compteMapper.CompteToCompteResponseDto(compte));
        return ResponseEntity.ok(transactionResponse) ;
    }

    /**
     * Deposit: the agent hands money to a client, so the agent's balance goes down and the
     * client's goes up. Outcomes are strings; invalid input yields the toString of a 400
     * ResponseEntity rather than an HTTP status.
     */
    @Transactional
    public String fairedepot(Long agentid, String telephoneclient, Double montant){
        // NaN and infinite amounts are rejected along with null and non-positive ones.
        if(agentid <= 0 || telephoneclient == null || telephoneclient.equals("")
                || montant == null || montant <= 0 || montant.isNaN() || montant.isInfinite()){
            return ResponseEntity.badRequest().build().toString() ;
        }

        // charger le compte et l'agent
        Compte client = compteRepository.findByTelephone(telephoneclient) ;
        Optional<Agent> agentOpt = agentRepository.findById(agentid) ;
        if(client == null || agentOpt.isEmpty()){
            return ResponseEntity.badRequest().build().toString()  ;
        }
        // le plafond solde client
        if((client.getSolde() + montant) > client.getPlafondsolde()){
            return "solde client dépassé" ;
        }

        // charger l'objet agent
        Agent agent = agentOpt.get() ;

        // The agent must hold at least the deposited amount; an exactly equal amount is allowed.
        if(montant > agent.getSolde()){
            return "solde agent insuffisant" ;
        }

        // construire un nouvel objet transaction
        Transaction transaction = new Transaction() ;
        transaction.setId(transactionIdService.generateUniqueId());
        transaction.setNomdestinataire(client.getNomcomplet());
        transaction.setDestinataireid(client.getId());
        transaction.setAgentid(agentid);
        // The agent is recorded both as agentid and as the sender, with the same amount sent and
        // received.
        transaction.setExpediteurid(agentid);
        transaction.setMontantenvoyer(montant);
        transaction.setMontantrecu(montant);
        transaction.setTelephoneDestinataire(telephoneclient);
        transaction.setNomexpediteur(agent.getNomcomplet());
        transaction.setTelephoneExpediteur(agent.getTelephone());
        transaction.setTypedetransaction("dépot");
        transaction.setStatus("success");

        // enregistrer la transaction dans la base de données
        client.setSolde(client.getSolde() + montant);
        agent.setSolde(agent.getSolde() - montant) ;
        transactionRepository.save(transaction) ;
        compteRepository.save(client) ;
        agentRepository.save(agent) ;

        return "dépot réussi" ;

    }

    /**
     * Withdrawal is the reverse of a deposit: the client is the sender and the agent is the
     * recipient. Only the client's balance is checked before the money moves.
     */
    @Transactional
    public String faireretrait(Long agentid, String telephoneclient, Double montant){
        if(agentid <= 0 || telephoneclient == null || telephoneclient.equals("")
                || montant == null || montant <= 0 || montant.isNaN() || montant.isInfinite()){
            return ResponseEntity.badRequest().build().toString() ;
        }

        // charger le compte et l'agent
        Compte client = compteRepository.findByTelephone(telephoneclient) ;
        Optional<Agent> agentOpt = agentRepository.findById(agentid) ;
        if(client == null || agentOpt.isEmpty()){
            return ResponseEntity.badRequest().build().toString()  ;
        }

        // Withdrawing exactly the client's whole balance is allowed and leaves it at zero.
        if(montant > client.getSolde()){
            return "montant supérieur au solde client";
        }

        // charger l'objet agent
        Agent agent = agentOpt.get() ;

        // construire un nouvel objet transaction
        Transaction transaction = new Transaction() ;
        transaction.setId(transactionIdService.generateUniqueId());
        transaction.setNomdestinataire(agent.getNomcomplet());
        transaction.setDestinataireid(agent.getId());
        transaction.setAgentid(agentid);
        transaction.setExpediteurid(client.getId());
        transaction.setMontantenvoyer(montant);
        transaction.setMontantrecu(montant);
        transaction.setTelephoneDestinataire(agent.getTelephone());
        transaction.setNomexpediteur(client.getNomcomplet());
        transaction.setTelephoneExpediteur(client.getTelephone());
        transaction.setTypedetransaction("retrait");
        transaction.setStatus("success");

        // enregistrer la transaction dans la base de données
        client.setSolde(client.getSolde() - montant) ;
        agent.setSolde(agent.getSolde() + montant);
        transactionRepository.save(transaction) ;
        compteRepository.save(client) ;
        agentRepository.save(agent) ;

        return "retrait réussi" ;

    }
}
