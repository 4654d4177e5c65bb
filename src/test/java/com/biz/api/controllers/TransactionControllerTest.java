/*
 * Tests transfers between client accounts and agent deposits and withdrawals, checking both the
 * reply text and the balances stored afterwards. Accounts are created through the API and then
 * given a balance by saving the Compte directly with CompteRepository. Agents start at 500000 from
 * ApiTest.ajouterAgent. Refused operations are checked to leave every balance unchanged.
 */
package com.biz.api.controllers;

import com.biz.api.ApiTest;
import com.biz.api.entities.Compte;
import com.biz.api.repositories.AgentRepository;
import com.biz.api.repositories.CompteRepository;
import com.fasterxml.jackson.databind.JsonNode;

import java.time.LocalDate;
import java.time.format.DateTimeFormatter;
import java.util.Locale;
import java.util.Map;

import org.junit.jupiter.api.Test;
import org.springframework.beans.factory.annotation.Autowired;

import static org.assertj.core.api.Assertions.assertThat;
import static org.springframework.test.web.servlet.request.MockMvcRequestBuilders.post;
import static org.springframework.test.web.servlet.result.MockMvcResultMatchers.status;

class TransactionControllerTest extends ApiTest {

    @Autowired
    private CompteRepository compteRepository;
    @Autowired
    private AgentRepository agentRepository;

    /**
     * Sets the balance straight in the database after creation, since a new account starts at
     * zero.
     */
    private Compte compteAvecSolde(double solde) throws Exception {
        String telephone = telephoneUnique();
        creerCompte(telephone, "1234");
        Compte compte = compteRepository.findByTelephone(telephone);
        compte.setSolde(solde);
        return compteRepository.save(compte);
    }

    /**
     * Sends the same amount as montantenvoyer and montantrecu; the checks expect the sender to
     * lose and the receiver to gain exactly that amount.
     */
    private String envoyer(Compte expediteur, String telephoneDestinataire, double montant) throws Exception {
        return json(postJson("/api/v1/transaction/ajouter", Map.of(
                "expediteurid", expediteur.getId(),
                "nomexpediteur", expediteur.getNomcomplet(),
                "telephoneExpediteur", expediteur.getTelephone(),
                "telephoneDestinataire", telephoneDestinataire,
                "montantenvoyer", montant,
                "montantrecu", montant,
                "typedetransaction", "transfert"))).get("message").asText();
    }

    /**
     * Reads the stored balance again, since the Compte objects held by the test are stale after
     * any API call.
     */
    private double solde(Compte compte) {
        return compteRepository.findById(compte.getId()).orElseThrow().getSolde();
    }

    @Test
    void transfertPuisListes() throws Exception {
        Compte expediteur = compteAvecSolde(50000);
        Compte destinataire = compteAvecSolde(0);

        // The home page shows the balance even before the first transaction.
        assertThat(json(post("/api/v1/transaction/accueilcompte").param("id", expediteur.getId().toString()))
                .get("soldecompte").asDouble()).isEqualTo(50000.0);
        assertThat(envoyer(expediteur, destinataire.getTelephone(), 1000)).isEqualTo("success");
        Compte apres = compteRepository.findById(expediteur.getId()).orElseThrow();
        assertThat(apres.getSolde()).isEqualTo(49000.0);
        // Besides the balance, a transfer adds its amount to the daily and monthly transfer
        // totals.
        assertThat(apres.getTransfertquotidien()).isEqualTo(1000.0);
        assertThat(apres.getTransfertmensuel()).isEqualTo(1000.0);
        assertThat(solde(destinataire)).isEqualTo(1000.0);

        JsonNode accueil = json(post("/api/v1/transaction/accueilcompte").param("id", expediteur.getId().toString()));
        assertThat(accueil.get("soldecompte").asDouble()).isEqualTo(49000.0);
        assertThat(accueil.get("transactions").get(0).get("nomdestinataire").asText()).isEqualTo(destinataire.getNomcomplet());
        // Dates come back as French text: day, month name, year, then à and the time.
        assertThat(accueil.get("transactions").get(0).get("dateCreation").asText())
                .startsWith(LocalDate.now().format(DateTimeFormatter.ofPattern("d MMMM yyyy 'à' ", Locale.FRENCH)));

        JsonNode toutes = json(post("/api/v1/transaction/allbycompte").param("id", destinataire.getId().toString()));
        // The receiver's list holds just this one transfer, listed under the receiver's id as
        // well.
        assertThat(toutes.get("totalelements").asLong()).isEqualTo(1);
        assertThat(toutes.get("transactions").get(0).get("montantrecu").asDouble()).isEqualTo(1000.0);
    }

    @Test
    void transfertRefuseSansToucherAuxSoldes() throws Exception {
        Compte expediteur = compteAvecSolde(500);
        // The receiver sits 1000 below 2_000_000, so 1001 would take it to 2_000_001, which is
        // refused as over its ceiling; the final 500 brings it to 1_999_500 and is accepted.
        Compte destinataire = compteAvecSolde(1_999_000);

        assertThat(envoyer(expediteur, telephoneUnique(), 100)).isEqualTo("ce numéro n'existe pas");
        // 1001 is over both the ceiling and the sender's 500, and the reply names the ceiling, so
        // that check comes first.
        assertThat(envoyer(expediteur, destinataire.getTelephone(), 1001)).isEqualTo("plafond solde destinataire");
        assertThat(envoyer(expediteur, destinataire.getTelephone(), 501)).isEqualTo("solde insuffisant");
        // A negative montantrecu is refused with 400.
        mockMvc.perform(postJson("/api/v1/transaction/ajouter", Map.of("expediteurid", expediteur.getId(),
                "telephoneDestinataire", destinataire.getTelephone(), "montantenvoyer", 1, "montantrecu", -100)))
                .andExpect(status().isBadRequest());
        // None of the refused attempts changed either balance.
        assertThat(solde(expediteur)).isEqualTo(500.0);
        assertThat(solde(destinataire)).isEqualTo(1_999_000.0);
        // Sending exactly the whole balance is allowed.
        assertThat(envoyer(expediteur, destinataire.getTelephone(), 500)).isEqualTo("success");
    }

    private String agentAvecSolde500000() throws Exception {
        return ajouterAgent(telephoneUnique()).get("agentAdminDtos").get(0).get("id").asText();
    }

    private String operation(String type, String agentid, Compte client, double montant) throws Exception {
        return appeler(post("/api/v1/transaction/" + type).param("agentid", agentid)
                .param("telephoneclient", client.getTelephone()).param("montant", String.valueOf(montant)));
    }

    private double soldeAgent(String agentid) {
        return agentRepository.findById(Long.valueOf(agentid)).orElseThrow().getSolde();
    }

    @Test
    void depotDeLAgentVersLeClient() throws Exception {
        String agentid = agentAvecSolde500000();
        Compte client = compteAvecSolde(10_000);

        // A negative amount must not report success; the test does not fix the exact reply.
        assertThat(operation("depot", agentid, client, -500)).isNotEqualTo("dépot réussi");
        // 10_000 + 1_990_001 = 2_000_001 puts the client over its ceiling, and that is reported
        // even though the agent's 500_000 is also too little.
        assertThat(operation("depot", agentid, client, 1_990_001)).isEqualTo("solde client dépassé");
        assertThat(operation("depot", agentid, client, 500_001)).isEqualTo("solde agent insuffisant");
        // The agent can give its whole 500_000, leaving it at zero and the client at 510_000.
        assertThat(operation("depot", agentid, client, 500_000)).isEqualTo("dépot réussi");
        assertThat(solde(client)).isEqualTo(510_000.0);
        assertThat(soldeAgent(agentid)).isZero();
        JsonNode liste = json(post("/api/v1/transaction/allbycompte").param("id", client.getId().toString()));
        assertThat(liste.get("transactions").get(0).get("typedetransaction").asText()).isEqualTo("dépot");
    }

    @Test
    void retraitDuClientVersLAgent() throws Exception {
        String agentid = agentAvecSolde500000();
        Compte client = compteAvecSolde(10_000);

        assertThat(operation("retrait", agentid, client, -500)).isNotEqualTo("retrait réussi");
        // A withdrawal is limited by the client's balance, while the agent's balance only grows.
        assertThat(operation("retrait", agentid, client, 10_001)).isEqualTo("montant supérieur au solde client");
        assertThat(operation("retrait", agentid, client, 10_000)).isEqualTo("retrait réussi");
        assertThat(solde(client)).isZero();
        assertThat(soldeAgent(agentid)).isEqualTo(510_000.0);
    }
}
