/*
 * Login request body, bound through the public no-argument constructor and setters. It carries the
 * telephone and codesecret that ConnecterClient forwards to CompteService.
 */
package com.biz.api.dtos;

import java.io.Serializable;

public class LoginInfoDto implements Serializable {

    private String telephone;
    private String codesecret;

    public LoginInfoDto() {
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

}
