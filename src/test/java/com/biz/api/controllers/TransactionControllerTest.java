package com.biz.api.controllers;

import com.biz.api.ApiTest;
import com.biz.api.entities.Compte;
import com.biz.api.repositories.CompteRepository;
import com.fasterxml.jackson.databind.JsonNode;

import java.util.Map;

import org.junit.jupiter.api.Test;
import org.springframework.beans.factory.annotation.Autowired;

import static org.assertj.core.api.Assertions.assertThat;
import static org.springframework.test.web.servlet.request.MockMvcRequestBuilders.post;

class TransactionControllerTest extends ApiTest {

    @Autowired
    private CompteRepository compteRepository;

    private Compte compteAvecSolde(double solde) throws Exception {
        String telephone = telephoneUnique();
        creerCompte(telephone, "1234");
        Compte compte = compteRepository.findByTelephone(telephone);
        compte.setSolde(solde);
        return compteRepository.save(compte);
    }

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

    private double solde(Compte compte) {
        return compteRepository.findById(compte.getId()).orElseThrow().getSolde();
    }

    @Test
    void transfertPuisListes() throws Exception {
        Compte expediteur = compteAvecSolde(50000);
        Compte destinataire = compteAvecSolde(0);

        assertThat(envoyer(expediteur, destinataire.getTelephone(), 1000)).isEqualTo("success");
        Compte apres = compteRepository.findById(expediteur.getId()).orElseThrow();
        assertThat(apres.getSolde()).isEqualTo(49000.0);
        assertThat(apres.getTransfertquotidien()).isEqualTo(1000.0);
        assertThat(apres.getTransfertmensuel()).isEqualTo(1000.0);
        assertThat(solde(destinataire)).isEqualTo(1000.0);

        JsonNode accueil = json(post("/api/v1/transaction/accueilcompte").param("id", expediteur.getId().toString()));
        assertThat(accueil.get("soldecompte").asDouble()).isEqualTo(49000.0);
        assertThat(accueil.get("transactions").get(0).get("nomdestinataire").asText()).isEqualTo(destinataire.getNomcomplet());

        JsonNode toutes = json(post("/api/v1/transaction/allbycompte").param("id", destinataire.getId().toString()));
        assertThat(toutes.get("totalelements").asLong()).isEqualTo(1);
        assertThat(toutes.get("transactions").get(0).get("montantrecu").asDouble()).isEqualTo(1000.0);
    }

    @Test
    void transfertRefuseSansToucherAuxSoldes() throws Exception {
        Compte expediteur = compteAvecSolde(500);
        Compte destinataire = compteAvecSolde(1_999_000);

        assertThat(envoyer(expediteur, telephoneUnique(), 100)).isEqualTo("ce numéro n'existe pas");
        assertThat(envoyer(expediteur, destinataire.getTelephone(), 1001)).isEqualTo("plafond solde destinataire");
        assertThat(envoyer(expediteur, destinataire.getTelephone(), 501)).isEqualTo("solde insuffisant");
        assertThat(solde(expediteur)).isEqualTo(500.0);
        assertThat(solde(destinataire)).isEqualTo(1_999_000.0);
        assertThat(envoyer(expediteur, destinataire.getTelephone(), 500)).isEqualTo("success");
    }
}
