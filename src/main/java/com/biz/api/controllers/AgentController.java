package com.biz.api.controllers;

import com.biz.api.dtos.AgentAdminDtoWithPages;
import com.biz.api.dtos.NouvelAgentDto;
import com.biz.api.services.AgentService;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.http.ResponseEntity;
import org.springframework.validation.annotation.Validated;
import org.springframework.web.bind.annotation.CrossOrigin;
import org.springframework.web.bind.annotation.PostMapping;
import org.springframework.web.bind.annotation.PutMapping;
import org.springframework.web.bind.annotation.RequestBody;
import org.springframework.web.bind.annotation.RequestMapping;
import org.springframework.web.bind.annotation.RequestMethod;
import org.springframework.web.bind.annotation.RequestParam;
import org.springframework.web.bind.annotation.RestController;

@RestController
@RequestMapping("api/v1")
@CrossOrigin(origins = "http://localhost", allowCredentials = "true", allowedHeaders = "*", methods = {
        RequestMethod.GET,
        RequestMethod.POST,
        RequestMethod.DELETE,
        RequestMethod.PUT,
        RequestMethod.OPTIONS
})
public class AgentController {

    @Autowired
    private AgentService agentService;

    // @Validated applies any constraint annotations declared on NouvelAgentDto before the service
    // runs. A body that breaks them is rejected without reaching AgentService.
    @PostMapping(path = "/new")
    public ResponseEntity<AgentAdminDtoWithPages> AjouterAgent(@Validated @RequestBody NouvelAgentDto nouvelAgentDto) {
        return agentService.AjouterAgent(nouvelAgentDto);
    }

    // Listing is mapped to POST, not GET, and takes the page index as a query parameter rather
    // than a body.
    @PostMapping(path = "/list")
    public ResponseEntity<AgentAdminDtoWithPages> ListerAgents(
            @RequestParam(value = "pagenumber", defaultValue = "0") String pagenumber
    ) {
        // When pagenumber is absent it defaults to "0". A non-numeric value such as "abc" makes
        // Integer.parseInt throw NumberFormatException, so the request fails before the service is
        // called.
        return agentService.ListerAgents(Integer.parseInt(pagenumber));
    }

    // Mapped to PUT with both values as query parameters. id has no default, so leaving it out
    // fails parameter binding.
    @PutMapping(path = "/lock")
    public ResponseEntity<AgentAdminDtoWithPages> bloquerAgent(@RequestParam(value = "id") String id, @RequestParam(value = "pagenumber", defaultValue = "0") String pagenumber) {
        // Long.valueOf throws NumberFormatException on a non-numeric id, and it runs before the
        // page number is parsed. The page index is handed to the service together with the id.
        return agentService.bloquerAgent(Long.valueOf(id), Integer.parseInt(pagenumber));
    }

}
