/*
 * Spring Data repository for Compte rows, letting services look up accounts by phone number and
 * check whether a phone number or referral code is already taken.
 */
package com.biz.api.repositories;

import com.biz.api.entities.Compte;

import org.springframework.data.jpa.repository.JpaRepository;
import org.springframework.stereotype.Repository;

@Repository
public interface CompteRepository extends JpaRepository<Compte, Long> {
    Boolean existsByTelephone(String telephone);
    Compte findByTelephone(String telephone);
    Boolean existsByCodeparrainage(String codeparrainage);
}
