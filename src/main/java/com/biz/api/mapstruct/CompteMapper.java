/*
 * Declares MapStruct conversions between Compte and its creation and response DTOs, implemented as
 * a Spring bean.
 */
package com.biz.api.mapstruct;

import com.biz.api.dtos.CompteResponseDto;
import com.biz.api.dtos.NouveauCompteDto;
import com.biz.api.entities.Compte;

import org.mapstruct.Mapper;

@Mapper(componentModel = "spring")
public interface CompteMapper {
    Compte NouveauCompteDtoToCompte(NouveauCompteDto nouveauCompteDto);
    CompteResponseDto CompteToCompteResponseDto(Compte compte);
}
