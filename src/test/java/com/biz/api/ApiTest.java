package com.biz.api;

import com.fasterxml.jackson.databind.JsonNode;
import com.fasterxml.jackson.databind.ObjectMapper;

import java.util.Map;
import java.util.concurrent.atomic.AtomicLong;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.boot.test.autoconfigure.web.servlet.AutoConfigureMockMvc;
import org.springframework.boot.test.context.SpringBootTest;
import org.springframework.http.MediaType;
import org.springframework.test.web.servlet.MockMvc;
import org.springframework.test.web.servlet.request.MockHttpServletRequestBuilder;

import static org.springframework.test.web.servlet.request.MockMvcRequestBuilders.post;

/**
 * Runs the whole application against the MariaDB of application.properties. Phone numbers are
 * unique to the run, so rows left by earlier runs do not matter.
 */
@SpringBootTest
@AutoConfigureMockMvc
public abstract class ApiTest {

    private static final AtomicLong PHONES = new AtomicLong(System.currentTimeMillis() * 1000);

    @Autowired
    protected MockMvc mockMvc;
    @Autowired
    protected ObjectMapper objectMapper;

    protected static String telephoneUnique() {
        return String.valueOf(PHONES.incrementAndGet());
    }

    protected String appeler(MockHttpServletRequestBuilder requete) throws Exception {
        return mockMvc.perform(requete).andReturn().getResponse().getContentAsString();
    }

    protected JsonNode json(MockHttpServletRequestBuilder requete) throws Exception {
        return objectMapper.readTree(appeler(requete));
    }

    protected MockHttpServletRequestBuilder postJson(String url, Object corps) throws Exception {
        return post(url).contentType(MediaType.APPLICATION_JSON).content(objectMapper.writeValueAsString(corps));
    }

    /** Creates a client account through the API and returns its CompteResponseDto. */
    protected JsonNode creerCompte(String telephone, String codesecret) throws Exception {
        return json(postJson("/api/v1/compte/new",
                Map.of("nomcomplet", "Client " + telephone, "telephone", telephone, "codesecret", codesecret)))
                .get("compte");
    }

    /** Adds an agent through the API and returns the first page of agents, newest first. */
    protected JsonNode ajouterAgent(String telephone) throws Exception {
        return json(postJson("/api/v1/new",
                Map.of("nomcomplet", "Agent " + telephone, "telephone", telephone, "codesecret", "1111", "solde", 500000)));
    }
}
