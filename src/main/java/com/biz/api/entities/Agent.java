/*
 * JPA entity for an agent: a database-generated id, name, phone, secret code, balance and lock
 * flag, with the creation time stamped by Hibernate. The agent tests show that solde falls when
 * the agent makes a deposit to a client and rises on a client withdrawal, and that estbloquer
 * turns true through the lock endpoint.
 */
package com.biz.api.entities;

import jakarta.persistence.Entity;
import jakarta.persistence.GeneratedValue;
import jakarta.persistence.GenerationType;
import jakarta.persistence.Id;

import java.io.Serializable;
import java.time.LocalDateTime;

import org.hibernate.annotations.CreationTimestamp;

@Entity
public class Agent implements Serializable {
    /**
     * IDENTITY leaves the id null until the insert, so it is only known after the entity is saved.
     */
    @Id
    @GeneratedValue(strategy=GenerationType.IDENTITY)
    private Long id;
    private String nomcomplet;
    private String telephone;
    /**
     * Kept on the entity but absent from AgentAdminDto, which keeps it out of the admin listing.
     */
    private String codesecret;
    private Double solde;
    private Boolean estbloquer;
    /**
     * Hibernate fills this on insert; AgentRepository lists agents newest first by it.
     */
    @CreationTimestamp
    private LocalDateTime dateCreation;

    public Long getId() {
        return id;
    }

    public void setId(Long id) {
        this.id = id;
    }

    public String getNomcomplet() {
        return nomcomplet;
    }

    public void setNomcomplet(String nomcomplet) {
        this.nomcomplet = nomcomplet;
    }

    public String getTelephone() {
        return telephone;
    }

    public void setTelephone(String telephone) {
        this.telephone = telephone;
    }

    public String getCodesecret() {
        return codesecret;
    }

    public void setCodesecret(String codesecret) {
        this.codesecret = codesecret;
    }

    public Double getSolde() {
        return solde;
    }

    public void setSolde(Double solde) {
        this.solde = solde;
    }

    public Boolean getEstbloquer() {
        return estbloquer;
    }

    public void setEstbloquer(Boolean estbloquer) {
        this.estbloquer = estbloquer;
    }

    public LocalDateTime getDateCreation() {
        return dateCreation;
    }

    public void setDateCreation(LocalDateTime dateCreation) {
        this.dateCreation = dateCreation;
    }
}
