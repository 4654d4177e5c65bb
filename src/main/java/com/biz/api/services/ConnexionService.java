/*
 * Persists Connexion records for CompteService and returns the saved entity, whose generated id is
 * sent back to clients. A null argument returns null without touching the repository.
 */
package com.biz.api.services;

import com.biz.api.entities.Connexion;
import com.biz.api.repositories.ConnexionRepository;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Service;
import org.springframework.transaction.annotation.Transactional;

@Service
public class ConnexionService {
    @Autowired
    private ConnexionRepository connexionRepository;

    @Transactional
    public Connexion SaveConnexion(Connexion connexion)
    {
        if(connexion == null)
        {
            return null;
        }
        return connexionRepository.save(connexion);
    }
}
