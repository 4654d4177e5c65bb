/*
 * Request body for creating a client account at /api/v1/compte/new. The tests send nomcomplet,
 * telephone and codesecret and leave creerparcodeparrainage out, so Jackson leaves it null.
 */
package com.biz.api.dtos;

import java.io.Serializable;

public class NouveauCompteDto implements Serializable {

    private String nomcomplet;
    private String telephone;
    /**
     * The PIN exactly as the client sends it; CompteControllerTest shows the stored value is a
     * BCrypt hash of it, not this text.
     */
    private String codesecret;
    private String creerparcodeparrainage;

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

    public String getCreerparcodeparrainage() {
        return creerparcodeparrainage;
    }

    public void setCreerparcodeparrainage(String creerparcodeparrainage) {
        this.creerparcodeparrainage = creerparcodeparrainage;
    }
}
