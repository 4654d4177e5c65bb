/*
 * Serializable account view sent to clients. It is nested in UserInfoResponse and returned
 * directly by the PIN update endpoint. It carries the account id, name, telephone, balance, three
 * ceiling fields, running transfer totals, a QR code string and codeparrainage. Each field has a
 * plain getter and setter with no validation. No constructor is declared, so the implicit
 * no-argument one lets instances be built through setters.
 */
package com.biz.api.dtos;

import java.io.Serializable;

public class CompteResponseDto implements Serializable {

    private Long id;
    private String nomcomplet;
    private String telephone;
    /**
     * Monetary values are boxed Doubles, so any of them can be null when unset.
     */
    private Double solde;
    /**
     * These three ceiling fields share their names with the constants in ConstanteConfig
     * (2,000,000, 10,000,000 and 2,000,000). Here, though, they are per-response values that a
     * caller fills in.
     */
    private Double plafondsolde;
    private Double plafondtransfertquotidien;
    private Double plafondtransfertmensuel;
    /**
     * transfertquotidien and transfertmensuel sit beside their plafond counterparts. Nothing in
     * this class compares the two.
     */
    private Double transfertquotidien;
    private Double transfertmensuel;
    /**
     * Held as a String. The QR endpoint in CompteController also returns a String, which is Base64
     * by the method's name.
     */
    private String qrcode;
    private String codeparrainage;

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

    public String getCodeparrainage() {
        return codeparrainage;
    }

    public void setCodeparrainage(String codeparrainage) {
        this.codeparrainage = codeparrainage;
    }

    public Long getId() {
        return id;
    }

    public void setId(Long id) {
        this.id = id;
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

    public String getQrcode() {
        return qrcode;
    }

    public void setQrcode(String qrcode) {
        this.qrcode = qrcode;
    }
}
