/*
 * Handles agent administration: adding an agent, listing agents page by page and blocking one.
 * Both write operations save through AgentRepository and then call ListerAgents, so their response
 * is always a freshly read page of agents rather than the changed entity. Pages hold 20 agents
 * sorted by creation date, newest first.
 */
package com.biz.api.services;

import com.biz.api.dtos.AgentAdminDtoWithPages;
import com.biz.api.dtos.NouvelAgentDto;
import com.biz.api.entities.Agent;
import com.biz.api.mapstruct.AgentMapper;
import com.biz.api.repositories.AgentRepository;
import com.fasterxml.jackson.databind.ObjectMapper;

import java.util.List;
import java.util.Optional;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.data.domain.Page;
import org.springframework.data.domain.PageRequest;
import org.springframework.data.domain.Pageable;
import org.springframework.http.ResponseEntity;
import org.springframework.stereotype.Service;
import org.springframework.transaction.annotation.Transactional;

@Service
public class AgentService {
    @Autowired
    private AgentRepository agentRepository;
    @Autowired
    private AgentMapper agentMapper;
    @Autowired
    private ObjectMapper mapper;
    /**
     * New agents always start unblocked whatever the DTO holds, and the reply is page 0 so the
     * newest agent, just saved, appears first.
     */
    @Transactional
    public ResponseEntity<AgentAdminDtoWithPages> AjouterAgent(NouvelAgentDto nouvelAgentDto)
    {
        if(nouvelAgentDto == null)
        {
            return ResponseEntity.badRequest().build();
        }
        Agent agent = agentMapper.NouvelAgentDtoToAgent(nouvelAgentDto);
        agent.setEstbloquer(false);
        agentRepository.save(agent);
        return ListerAgents(0);
    }
    /**
     * Page numbers are zero-based with 20 agents each, so page 2 covers agents 41 to 60 in
     * creation-date order.
     */
    public ResponseEntity<AgentAdminDtoWithPages> ListerAgents(int pagenumber)
    {
        if(pagenumber < 0)
        {
            return ResponseEntity.badRequest().build();
        }
        Pageable pagerequest = PageRequest.of(pagenumber, 20);

        // Récupération des objets Agent triés par date de création
        Page<Agent> agentPage = agentRepository.findAllByOrderByDateCreationDesc(pagerequest);
        AgentAdminDtoWithPages agentAdminDtoWithPages = new AgentAdminDtoWithPages();
        // When the page is empty, for example a number past the last page, the reply is still 200
        // with a DTO whose list and totals are left unset here.
        if(agentPage.hasContent())
        {
            List<Agent> agents = agentPage.getContent();
            agentAdminDtoWithPages.setAgentAdminDtos(agentMapper.AgentsToAgentAdminDtos(agents));
            agentAdminDtoWithPages.setTotalelements(agentPage.getTotalElements());
            agentAdminDtoWithPages.setTotalpages(agentPage.getTotalPages());
        }
        return ResponseEntity.ok(agentAdminDtoWithPages);
    }
    /**
     * Bad request when the id is not positive, the page is negative or no agent has that id;
     * otherwise the agent is flagged blocked and the caller's current page is returned.
     */
    @Transactional
    public ResponseEntity<AgentAdminDtoWithPages> bloquerAgent(Long id, int pagenumber)
    {
        // Vérification des arguments
        if(id <= 0L || pagenumber < 0)
        {
            return ResponseEntity.badRequest().build();
        }

        // Rechercher l'agent par son ID

        Optional<Agent> agentOpt = agentRepository.findById(id);

        // Vérifier si l'agent existe
        if(agentOpt.isEmpty())
        {
            return ResponseEntity.badRequest().build();
        }
        Agent agent = agentOpt.get();

        agent.setEstbloquer(true);
        agentRepository.save(agent);

        return ListerAgents(pagenumber);
    }
}
