package com.biz.api.repositories;

import com.biz.api.entities.Agent;

import org.springframework.data.domain.Page;
import org.springframework.data.domain.Pageable;
import org.springframework.data.jpa.repository.JpaRepository;
import org.springframework.stereotype.Repository;

@Repository
public interface AgentRepository extends JpaRepository<Agent, Long> {
    // Méthode pour obtenir une page d'Agent avec pagination et tri
    Page<Agent> findAllByOrderByDateCreationDesc(Pageable pageable);
}
