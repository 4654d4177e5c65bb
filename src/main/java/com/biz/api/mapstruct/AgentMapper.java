/*
 * Declares MapStruct conversions for agents, from creation DTO to entity and from entity lists to
 * admin DTO lists, exposed as a Spring bean.
 */
package com.biz.api.mapstruct;

import com.biz.api.dtos.AgentAdminDto;
import com.biz.api.dtos.NouvelAgentDto;
import com.biz.api.entities.Agent;

import java.util.List;

import org.mapstruct.Mapper;

@Mapper(componentModel = "spring")
public interface AgentMapper {
    Agent NouvelAgentDtoToAgent(NouvelAgentDto nouvelAgentDto);
    List<AgentAdminDto> AgentsToAgentAdminDtos(List<Agent> agents);
}
