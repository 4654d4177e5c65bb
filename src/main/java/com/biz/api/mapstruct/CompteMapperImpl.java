/*
 * Implements CompteMapper with field-by-field copies, returning null for null input. Requests turn
 * into a partially filled Compte, and persisted accounts turn into response DTOs. Spring registers
 * it as a component for injection wherever CompteMapper is needed.
 */
package com.biz.api.mapstruct;

import com.biz.api.dtos.CompteResponseDto;
import com.biz.api.dtos.NouveauCompteDto;
import com.biz.api.entities.Compte;

import org.springframework.stereotype.Component;

@Component
public class CompteMapperImpl implements CompteMapper {

    @Override
    public Compte NouveauCompteDtoToCompte(NouveauCompteDto nouveauCompteDto) {
        if ( nouveauCompteDto == null ) {
            return null;
        }

        // Only these four fields come from the request. The id, balance, limits, totals, qrcode,
        // codeparrainage and the processed flag stay null for the caller or database to fill.
        Compte compte = new Compte();

        compte.setCreerparcodeparrainage( nouveauCompteDto.getCreerparcodeparrainage() );
        compte.setNomcomplet( nouveauCompteDto.getNomcomplet() );
        compte.setTelephone( nouveauCompteDto.getTelephone() );
        compte.setCodesecret( nouveauCompteDto.getCodesecret() );

        return compte;
    }

    @Override
    public CompteResponseDto CompteToCompteResponseDto(Compte compte) {
        if ( compte == null ) {
            return null;
        }

        // The response omits codesecret, typecompte, creerparcodeparrainage, its processed flag
        // and both timestamps. Only the eleven fields set below reach the client.
        CompteResponseDto compteResponseDto = new CompteResponseDto();

        compteResponseDto.setTransfertquotidien( compte.getTransfertquotidien() );
        compteResponseDto.setTransfertmensuel( compte.getTransfertmensuel() );
        compteResponseDto.setCodeparrainage( compte.getCodeparrainage() );
        compteResponseDto.setId( compte.getId() );
        compteResponseDto.setPlafondsolde( compte.getPlafondsolde() );
        compteResponseDto.setPlafondtransfertquotidien( compte.getPlafondtransfertquotidien() );
        compteResponseDto.setPlafondtransfertmensuel( compte.getPlafondtransfertmensuel() );
        compteResponseDto.setNomcomplet( compte.getNomcomplet() );
        compteResponseDto.setTelephone( compte.getTelephone() );
        compteResponseDto.setSolde( compte.getSolde() );
        compteResponseDto.setQrcode( compte.getQrcode() );

        return compteResponseDto;
    }
}
