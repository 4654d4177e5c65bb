/*
 * Request body for adding an agent at /api/v1/new, including the starting balance; the tests post
 * 500000 as solde and read the same amount back in the listing.
 */
package com.biz.api.dtos;

import java.io.Serializable;

public class NouvelAgentDto implements Serializable {

    private String nomcomplet;
    private String telephone;
    private String codesecret;
    /**
     * Boxed Double, so an omitted solde arrives as null rather than 0.
     */
    private Double solde;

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
}
