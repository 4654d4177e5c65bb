/*
 * Request body for recording a transfer, bound from JSON by the ajouter endpoint. It names the
 * sender by id, name and telephone, the recipient by telephone, and gives both the sent and
 * received amounts, a transaction type, a status and an agent id. No constructor is declared, so
 * the implicit no-argument one and the setters do the binding.
 */
package com.biz.api.dtos;

import java.io.Serializable;

public class NouvelleTransactionDto implements Serializable {

    /**
     * Boxed Long, so a JSON body that leaves this out yields null rather than 0.
     */
    private Long expediteurid;
    private String nomexpediteur;
    private String telephoneExpediteur;
    private String telephoneDestinataire;
    /**
     * montantenvoyer and montantrecu are separate fields. This class enforces no relation between
     * them.
     */
    private Double montantenvoyer;
    private Double montantrecu;
    /**
     * typedetransaction and status are free-form Strings, not enums. Any text is accepted at
     * binding time.
     */
    private String typedetransaction;
    private String status;
    /**
     * agentid stays null when absent, so transfers without an agent are representable.
     */
    private Long agentid;

    public Long getAgentid() {
        return agentid;
    }

    public void setAgentid(Long agentid) {
        this.agentid = agentid;
    }

    public String getStatus() {
        return status;
    }

    public void setStatus(String status) {
        this.status = status;
    }

    public Long getExpediteurid() {
        return expediteurid;
    }

    public void setExpediteurid(Long expediteurid) {
        this.expediteurid = expediteurid;
    }

    public String getNomexpediteur() {
        return nomexpediteur;
    }

    public void setNomexpediteur(String nomexpediteur) {
        this.nomexpediteur = nomexpediteur;
    }

    public String getTelephoneExpediteur() {
        return telephoneExpediteur;
    }

    public void setTelephoneExpediteur(String telephoneExpediteur) {
        this.telephoneExpediteur = telephoneExpediteur;
    }

    public String getTelephoneDestinataire() {
        return telephoneDestinataire;
    }

    public void setTelephoneDestinataire(String telephoneDestinataire) {
        this.telephoneDestinataire = telephoneDestinataire;
    }

    public Double getMontantenvoyer() {
        return montantenvoyer;
    }

    public void setMontantenvoyer(Double montantenvoyer) {
        this.montantenvoyer = montantenvoyer;
    }

    public Double getMontantrecu() {
        return montantrecu;
    }

    public void setMontantrecu(Double montantrecu) {
        this.montantrecu = montantrecu;
    }

    public String getTypedetransaction() {
        return typedetransaction;
    }

    public void setTypedetransaction(String typedetransaction) {
        this.typedetransaction = typedetransaction;
    }

}
