/*
 * Defines a JPA entity with one row per account, holding a balance, limit amounts, running
 * transfer totals, referral codes and two timestamps managed by Hibernate. All fields are wrapper
 * types with plain getters and setters, so any of them can be null until set. The database assigns
 * the id on insert and Hibernate fills both dates. CompteMapperImpl in this document builds
 * instances from a creation DTO, copying four fields, and turns them into a response DTO.
 */
package com.biz.api.entities;

import com.fasterxml.jackson.annotation.JsonFormat;

import jakarta.persistence.Entity;
import jakarta.persistence.GeneratedValue;
import jakarta.persistence.GenerationType;
import jakarta.persistence.Id;

import java.io.Serializable;
import java.time.LocalDateTime;

import org.hibernate.annotations.CreationTimestamp;
import org.hibernate.annotations.UpdateTimestamp;

/**
 * As an entity it relies on the implicit public no-arg constructor, which JPA uses to load rows
 * and CompteMapperImpl uses through new Compte().
 */
@Entity
public class Compte implements Serializable {
    /**
     * The id comes from the database identity column, so it stays null on a new instance until the
     * entity is persisted and flushed.
     */
    @Id
    @GeneratedValue(strategy=GenerationType.IDENTITY)
    private Long id;
    private String nomcomplet;
    private String telephone;
    private String codesecret;
    private String typecompte;
    /**
     * Amounts are boxed Doubles, so arithmetic on them unboxes and throws NullPointerException
     * while a value is null. That is the case after NouveauCompteDtoToCompte, which sets none of
     * them.
     */
    private Double solde;
    private Double plafondsolde;
    private Double plafondtransfertquotidien;
    private Double plafondtransfertmensuel;
    /**
     * The class only stores these totals; it neither compares them with the plafond fields nor
     * resets them.
     */
    private Double transfertquotidien;
    private Double transfertmensuel;
    private String qrcode;
    private String codeparrainage;
    private String creerparcodeparrainage;
    /**
     * A boxed Boolean, so it has three states: null, true and false. Neither method in
     * CompteMapperImpl reads or writes it.
     */
    private Boolean creerparcodeparrainagetraiter;
    /**
     * Hibernate sets this once when the row is inserted. JSON renders it as two-digit day, month,
     * four-digit year, then hours, minutes and seconds, in GMT.
     */
    @CreationTimestamp
    @JsonFormat(pattern="dd/MM/yyyy HH:mm:ss", timezone="GMT")
    private LocalDateTime dateCreation;
    /**
     * Hibernate refreshes this on each update. It uses the same JSON pattern and GMT zone as
     * dateCreation.
     */
    @UpdateTimestamp
    @JsonFormat(pattern="dd/MM/yyyy HH:mm:ss", timezone="GMT")
    private LocalDateTime dateModification;

    public String getTypecompte() {
        return typecompte;
    }

    public void setTypecompte(String typecompte) {
        this.typecompte = typecompte;
    }

    public Double getTransfertquotidien() {
        return transfertquotidien;
    }

    public void setTransfertquotidien(Double transfertquotidien) {
        this.transfertquotidien = transfertquotidien;
    }

    public Double getTransfertmensuel() {
        return transfertmensuel;
    }

    public void setTransfertmensuel(Double transfertmensuel) {
        this.transfertmensuel = transfertmensuel;
    }

    public Boolean getCreerparcodeparrainagetraiter() {
        return creerparcodeparrainagetraiter;
    }

    public void setCreerparcodeparrainagetraiter(Boolean creerparcodeparrainagetraiter) {
        this.creerparcodeparrainagetraiter = creerparcodeparrainagetraiter;
    }

    public String getCreerparcodeparrainage() {
        return creerparcodeparrainage;
    }

    public void setCreerparcodeparrainage(String creerparcodeparrainage) {
        this.creerparcodeparrainage = creerparcodeparrainage;
    }

    public String getCodeparrainage() {
        return codeparrainage;
    }

    public void setCodeparrainage(String codeparrainage) {
        this.codeparrainage = codeparrainage;
    }

    public Double getPlafondsolde() {
        return plafondsolde;
    }

    public void setPlafondsolde(Double plafondsolde) {
        this.plafondsolde = plafondsolde;
    }

    public Double getPlafondtransfertquotidien() {
        return plafondtransfertquotidien;
    }

    public void setPlafondtransfertquotidien(Double plafondtransfertquotidien) {
        this.plafondtransfertquotidien = plafondtransfertquotidien;
    }

    public Double getPlafondtransfertmensuel() {
        return plafondtransfertmensuel;
    }

    public void setPlafondtransfertmensuel(Double plafondtransfertmensuel) {
        this.plafondtransfertmensuel = plafondtransfertmensuel;
    }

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

    public String getQrcode() {
        return qrcode;
    }

    public void setQrcode(String qrcode) {
        this.qrcode = qrcode;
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
