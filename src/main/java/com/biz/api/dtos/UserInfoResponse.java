/*
 * Response for account creation and login in CompteController. It bundles the account view with a
 * token string, a numeric token duration and a connection id. Every field starts null until the
 * service fills it through the setters, and the no-argument constructor lets Jackson serialise it.
 */
package com.biz.api.dtos;

import java.io.Serializable;

public class UserInfoResponse implements Serializable {

    private CompteResponseDto compte;
    private String token;
    /**
     * Boxed Long, and this class states no unit for it.
     */
    private Long dureetoken;
    private Long connexionid;

    public UserInfoResponse() {
    }

    public CompteResponseDto getCompte() {
        return compte;
    }

    public void setCompte(CompteResponseDto compte) {
        this.compte = compte;
    }

    public String getToken() {
        return token;
    }

    public void setToken(String token) {
        this.token = token;
    }

    public Long getDureetoken() {
        return dureetoken;
    }

    public void setDureetoken(Long dureetoken) {
        this.dureetoken = dureetoken;
    }

    public Long getConnexionid() {
        return connexionid;
    }

    public void setConnexionid(Long connexionid) {
        this.connexionid = connexionid;
    }
}
