/*
 * Spring Data repository for Connexion rows, used only through the inherited JpaRepository
 * methods.
 */
package com.biz.api.repositories;

import com.biz.api.entities.Connexion;

import org.springframework.data.jpa.repository.JpaRepository;
import org.springframework.stereotype.Repository;

@Repository
public interface ConnexionRepository extends JpaRepository<Connexion, Long> {
}
