/*
 * Implements AgentMapper by copying fields one at a time between Agent and its DTOs, returning
 * null for null input. Spring registers it as a component, so it is injected wherever AgentMapper
 * is required. The list method delegates each element to the single-agent helper.
 */
package com.biz.api.mapstruct;

import com.biz.api.dtos.AgentAdminDto;
import com.biz.api.dtos.NouvelAgentDto;
import com.biz.api.entities.Agent;

import java.util.ArrayList;
import java.util.List;

import org.springframework.stereotype.Component;

@Component
public class AgentMapperImpl implements AgentMapper {

    @Override
    public Agent NouvelAgentDtoToAgent(NouvelAgentDto nouvelAgentDto) {
        if ( nouvelAgentDto == null ) {
            return null;
        }

        // Only the four fields set below are copied. Every other Agent field keeps the value the
        // no-arg constructor gives it.
        Agent agent = new Agent();

        agent.setNomcomplet( nouvelAgentDto.getNomcomplet() );
        agent.setTelephone( nouvelAgentDto.getTelephone() );
        agent.setCodesecret( nouvelAgentDto.getCodesecret() );
        agent.setSolde( nouvelAgentDto.getSolde() );

        return agent;
    }

    @Override
    public List<AgentAdminDto> AgentsToAgentAdminDtos(List<Agent> agents) {
        if ( agents == null ) {
            return null;
        }

        // The list is presized to the input size. A null element yields a null entry in the output
        // rather than being skipped.
        List<AgentAdminDto> list = new ArrayList<AgentAdminDto>( agents.size() );
        for ( Agent agent : agents ) {
            list.add( agentToAgentAdminDto( agent ) );
        }

        return list;
    }

    /**
     * Copies six fields. codesecret is not among them, so the admin view never carries it.
     */
    protected AgentAdminDto agentToAgentAdminDto(Agent agent) {
        if ( agent == null ) {
            return null;
        }

        AgentAdminDto agentAdminDto = new AgentAdminDto();

        agentAdminDto.setId( agent.getId() );
        agentAdminDto.setEstbloquer( agent.getEstbloquer() );
        agentAdminDto.setNomcomplet( agent.getNomcomplet() );
        agentAdminDto.setTelephone( agent.getTelephone() );
        agentAdminDto.setSolde( agent.getSolde() );
        agentAdminDto.setDateCreation( agent.getDateCreation() );

        return agentAdminDto;
    }
}
