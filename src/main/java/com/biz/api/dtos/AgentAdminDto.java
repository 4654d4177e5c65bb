/*
 * Holds one agent's row for the admin listing: identity, lock flag, balance and creation time. It
 * has every field of Agent except codesecret, and since there is no getter for it, the serialized
 * JSON has no such field, as AgentControllerTest checks.
 */
package com.biz.api.dtos;

import java.io.Serializable;
import java.time.LocalDateTime;

public class AgentAdminDto implements Serializable {

    private Long id;
    /**
     * Boxed Boolean, so it can be null when not set; the tests read it as false for a new agent
     * and true after /api/v1/lock.
     */
    private Boolean estbloquer;
    private String nomcomplet;
    private String telephone;
    private Double solde;
    private LocalDateTime dateCreation;

    public Long getId() {
        return id;
    }

    public void setId(Long id) {
        this.id = id;
    }

    public Boolean getEstbloquer() {
        return estbloquer;
    }

    public void setEstbloquer(Boolean estbloquer) {
        this.estbloquer = estbloquer;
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

    public Double getSolde() {
        return solde;
    }

    public void setSolde(Double solde) {
        this.solde = solde;
    }

    public LocalDateTime getDateCreation() {
        return dateCreation;
    }

    public void setDateCreation(LocalDateTime dateCreation) {
        this.dateCreation = dateCreation;
    }
}
