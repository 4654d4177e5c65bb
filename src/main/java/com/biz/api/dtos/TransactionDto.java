/*
 * Outgoing transaction view serialised to clients, most likely inside TransactionDtoWithPages. It
 * pairs sender and recipient names and telephones with the sent and received amounts, type, status
 * and creation time. Jackson writes the creation time as French text instead of ISO-8601.
 */
package com.biz.api.dtos;

import com.fasterxml.jackson.annotation.JsonFormat;

import java.io.Serializable;
import java.time.LocalDateTime;

public class TransactionDto  implements Serializable {

    /**
     * The id is a String here, while ids in the request DTOs are Longs.
     */
    private String id;
    private String nomexpediteur;
    private String nomdestinataire;
    private String telephoneExpediteur;
    private String telephoneDestinataire;
    private Double montantenvoyer;
    private Double montantrecu;
    private String typedetransaction;
    private String status;
    /**
     * The pattern prints a single-digit day without padding, the full month name in French and a
     * zero-padded 24-hour time. Day 5 of March at 9:05, for example, renders as "5 mars <year> à
     * 09:05".
     */
    @JsonFormat(pattern="d MMMM yyyy 'à' HH:mm", locale = "fr", timezone = "GMT")
    private LocalDateTime dateCreation;

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getNomexpediteur() {
        return nomexpediteur;
    }

    public void setNomexpediteur(String nomexpediteur) {
        this.nomexpediteur = nomexpediteur;
    }

    public String getNomdestinataire() {
        return nomdestinataire;
    }

    public void setNomdestinataire(String nomdestinataire) {
        this.nomdestinataire = nomdestinataire;
    }

    public String getTelephoneExpediteur() {
        return telephoneExpediteur;
    }

    public void setTelephoneExpediteur(String telephoneExpediteur) {
        this.telephoneExpediteur = telephoneExpediteur;
    }

    public String getTelephoneDestinataire() {
        return telephoneDestinataire;
    }

    public void setTelephoneDestinataire(String telephoneDestinataire) {
        this.telephoneDestinataire = telephoneDestinataire;
    }

    public Double getMontantenvoyer() {
        return montantenvoyer;
    }

    public void setMontantenvoyer(Double montantenvoyer) {
        this.montantenvoyer = montantenvoyer;
    }

    public Double getMontantrecu() {
        return montantrecu;
    }

    public void setMontantrecu(Double montantrecu) {
        this.montantrecu = montantrecu;
    }

    public String getTypedetransaction() {
        return typedetransaction;
    }

    public void setTypedetransaction(String typedetransaction) {
        this.typedetransaction = typedetransaction;
    }

    public String getStatus() {
        return status;
    }

    public void setStatus(String status) {
        this.status = status;
    }

    public LocalDateTime getDateCreation() {
        return dateCreation;
    }

    public void setDateCreation(LocalDateTime dateCreation) {
        this.dateCreation = dateCreation;
    }
}
