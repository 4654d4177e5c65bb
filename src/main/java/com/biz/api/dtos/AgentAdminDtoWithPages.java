/*
 * Wraps one page of AgentAdminDto rows with totals for the whole result, so a client can page
 * through it; AgentControllerTest reads the newest agent at index 0 of agentAdminDtos.
 */
package com.biz.api.dtos;

import java.io.Serializable;
import java.util.List;

public class AgentAdminDtoWithPages implements Serializable {

    private List<AgentAdminDto> agentAdminDtos;
    /**
     * Count across all pages, not the size of agentAdminDtos.
     */
    private Long totalelements;
    private Integer totalpages;

    public List<AgentAdminDto> getAgentAdminDtos() {
        return agentAdminDtos;
    }

    public void setAgentAdminDtos(List<AgentAdminDto> agentAdminDtos) {
        this.agentAdminDtos = agentAdminDtos;
    }

    public Long getTotalelements() {
        return totalelements;
    }

    public void setTotalelements(Long totalelements) {
        this.totalelements = totalelements;
    }

    public Integer getTotalpages() {
        return totalpages;
    }

    public void setTotalpages(Integer totalpages) {
        this.totalpages = totalpages;
    }
}
