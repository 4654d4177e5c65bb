/*
 * Defines a JPA entity with one row per money movement, recording sender and receiver ids, names
 * and phones, the amounts sent and received, a type, a status, an optional agent id and two
 * Hibernate-managed timestamps. Parties are stored as plain ids and copied strings rather than JPA
 * relations, so a row keeps its names and phones even if the accounts change later. The primary
 * key is a caller-supplied string, not a generated value, so it must be set before the entity is
 * saved.
 */
package com.biz.api.entities;

import com.fasterxml.jackson.annotation.JsonFormat;

import jakarta.persistence.Column;
import jakarta.persistence.Entity;
import jakarta.persistence.Id;

import java.io.Serializable;
import java.time.LocalDateTime;

import org.hibernate.annotations.CreationTimestamp;
import org.hibernate.annotations.UpdateTimestamp;

@Entity
public class Transaction implements Serializable {
    /**
     * The column is non-null and at most 18 characters. Nothing here generates it, so persisting
     * with a null or longer id fails at the database.
     */
    @Id
    @Column(length = 18, nullable = false)
    private String id;
    /**
     * Plain Long columns with no foreign-key mapping. JPA will not load the related account or
     * agent, nor check that it exists.
     */
    private Long expediteurid;
    private Long destinataireid;
    private String nomexpediteur;
    private String nomdestinataire;
    private String telephoneExpediteur;
    private String telephoneDestinataire;
    /**
     * The two amounts are stored independently; this class does not derive one from the other.
     */
    private Double montantenvoyer;
    private Double montantrecu;
    private String typedetransaction;
    private String status;
    private Long agentid;
    /**
     * Serialized as a string using the French locale: the day number, the full French month name,
     * the year, the literal à, then hours and minutes in GMT, with no seconds.
     */
    @CreationTimestamp
    @JsonFormat(shape = JsonFormat.Shape.STRING, pattern = "d MMMM yyyy 'à' HH:mm", locale = "fr", timezone = "GMT")
    private LocalDateTime dateCreation;
    /**
     * Unlike dateCreation, this uses the numeric day/month/year pattern with seconds, so the two
     * dates appear in different formats in the same JSON object.
     */
    @UpdateTimestamp
    @JsonFormat(pattern = "dd/MM/yyyy HH:mm:ss", timezone = "GMT")
    private LocalDateTime dateModification;

    public Long getAgentid() {
        return agentid;
    }

    public void setAgentid(Long agentid) {
        this.agentid = agentid;
    }

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getTypedetransaction() {
        return typedetransaction;
    }

    public void setTypedetransaction(String typedetransaction) {
        this.typedetransaction = typedetransaction;
    }

    public Long getExpediteurid() {
        return expediteurid;
    }

    public void setExpediteurid(Long expediteurid) {
        this.expediteurid = expediteurid;
    }

    public Long getDestinataireid() {
        return destinataireid;
    }

    public void setDestinataireid(Long destinataireid) {
        this.destinataireid = destinataireid;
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

    public LocalDateTime getDateModification() {
        return dateModification;
    }

    public void setDateModification(LocalDateTime dateModification) {
        this.dateModification = dateModification;
    }
}
