/*
 * Stores the outcome of a login attempt as a status string. CompteControllerTest reads the newest
 * row by id to see texts such as "connecté", "code secret incorrect" and "téléphone incorrect".
 */
package com.biz.api.entities;

import jakarta.persistence.Entity;
import jakarta.persistence.GeneratedValue;
import jakarta.persistence.GenerationType;
import jakarta.persistence.Id;

import java.io.Serializable;
import java.time.LocalDateTime;

/**
 * One row per login attempt. debutsession is set only when the attempt succeeds.
 */
@Entity
public class Connexion implements Serializable {
    @Id
    @GeneratedValue(strategy=GenerationType.IDENTITY)
    private Long id;
    /**
     * Free text rather than an enum, so the tests compare exact strings, accents included.
     */
    private String status;
    private LocalDateTime debutsession;

    public Long getId() {
        return id;
    }

    public void setId(Long id) {
        this.id = id;
    }

    public String getStatus() {
        return status;
    }

    public void setStatus(String status) {
        this.status = status;
    }

    public LocalDateTime getDebutsession() {
        return debutsession;
    }

    public void setDebutsession(LocalDateTime debutsession) {
        this.debutsession = debutsession;
    }
}
