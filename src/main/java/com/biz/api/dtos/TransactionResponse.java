/*
 * Pairs an outcome text with the account it concerns, as a CompteResponseDto, so one response body
 * reports both a status message and the account's state.
 */
package com.biz.api.dtos;

import java.io.Serializable;

public class TransactionResponse implements Serializable {

    private String message;
    private CompteResponseDto compte;

    public String getMessage() {
        return message;
    }

    public void setMessage(String message) {
        this.message = message;
    }

    public CompteResponseDto getCompte() {
        return compte;
    }

    public void setCompte(CompteResponseDto compte) {
        this.compte = compte;
    }
}
