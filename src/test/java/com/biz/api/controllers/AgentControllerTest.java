/*
 * Drives the agent admin endpoints through MockMvc: adding an agent, listing agents a page at a
 * time and locking one. Each test adds its own agent with a fresh phone number. Because new agents
 * come first in the returned page, each test reads its agent at index 0.
 */
package com.biz.api.controllers;

import com.biz.api.ApiTest;
import com.fasterxml.jackson.databind.JsonNode;

import org.junit.jupiter.api.Test;

import static org.assertj.core.api.Assertions.assertThat;
import static org.springframework.test.web.servlet.request.MockMvcRequestBuilders.post;
import static org.springframework.test.web.servlet.request.MockMvcRequestBuilders.put;
import static org.springframework.test.web.servlet.result.MockMvcResultMatchers.status;

class AgentControllerTest extends ApiTest {

    @Test
    void ajouterAgentLeListeEnPremier() throws Exception {
        String telephone = telephoneUnique();
        JsonNode premier = ajouterAgent(telephone).get("agentAdminDtos").get(0);

        assertThat(premier.get("telephone").asText()).isEqualTo(telephone);
        assertThat(premier.get("estbloquer").asBoolean()).isFalse();
        assertThat(premier.get("solde").asDouble()).isEqualTo(500000.0);
        // The admin view must not expose the agent's secret code.
        assertThat(premier.has("codesecret")).isFalse();
    }

    @Test
    void listerAgents() throws Exception {
        ajouterAgent(telephoneUnique());

        JsonNode page = json(post("/api/v1/list").param("pagenumber", "0"));
        assertThat(page.get("totalelements").asLong()).isPositive();
        // A page holds between 1 and 20 agents, and a negative page number is refused with 400.
        assertThat(page.get("agentAdminDtos").size()).isBetween(1, 20);
        mockMvc.perform(post("/api/v1/list").param("pagenumber", "-1")).andExpect(status().isBadRequest());
    }

    @Test
    void bloquerAgent() throws Exception {
        String id = ajouterAgent(telephoneUnique()).get("agentAdminDtos").get(0).get("id").asText();

        JsonNode page = json(put("/api/v1/lock").param("id", id).param("pagenumber", "0"));
        assertThat(page.get("agentAdminDtos").get(0).get("estbloquer").asBoolean()).isTrue();
        // An id that no agent has, Long.MAX_VALUE, must give 400 rather than an empty page.
        mockMvc.perform(put("/api/v1/lock").param("id", String.valueOf(Long.MAX_VALUE)).param("pagenumber", "0"))
                .andExpect(status().isBadRequest());
    }
}
