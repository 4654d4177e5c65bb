package com.biz.api.controllers;

import com.biz.api.dtos.NouvelleTransactionDto;
import com.biz.api.dtos.TransactionDtoWithPages;
import com.biz.api.dtos.TransactionResponse;
import com.biz.api.services.TransactionService;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.http.ResponseEntity;
import org.springframework.validation.annotation.Validated;
import org.springframework.web.bind.annotation.CrossOrigin;
import org.springframework.web.bind.annotation.PostMapping;
import org.springframework.web.bind.annotation.RequestBody;
import org.springframework.web.bind.annotation.RequestMapping;
import org.springframework.web.bind.annotation.RequestMethod;
import org.springframework.web.bind.annotation.RequestParam;
import org.springframework.web.bind.annotation.RestController;

@RestController
@RequestMapping("api/v1/transaction")
@CrossOrigin(origins = "http://localhost", allowCredentials = "true", allowedHeaders = "*", methods = {
        RequestMethod.GET,
        RequestMethod.POST,
        RequestMethod.DELETE,
        RequestMethod.PUT,
        RequestMethod.OPTIONS
})
public class TransactionController {

    @Autowired
    private TransactionService transactionService;

    // Both listing endpoints use POST with the account id as a query parameter. This one and
    // allbycompte differ only in which service method they call.
    @PostMapping(path = "/accueilcompte")
    public ResponseEntity<TransactionDtoWithPages> GetTransactionsAccueilByCompteId(@RequestParam(value = "id") String id) {
        return transactionService.GetTransactionsAccueilByCompteId(Long.valueOf(id));
    }

    // No page number is accepted here. Whatever paging the response carries is decided inside the
    // service.
    @PostMapping(path = "/allbycompte")
    public ResponseEntity<TransactionDtoWithPages> GetAllTransactionsByCompteId(@RequestParam(value = "id") String id) {
        return transactionService.GetAllTransactionsByCompteId(Long.valueOf(id));
    }

    // @Validated applies any constraints on NouvelleTransactionDto before the service records the
    // transfer.
    @PostMapping(path = "/ajouter")
    public ResponseEntity<TransactionResponse> AjouterTransaction(@Validated @RequestBody NouvelleTransactionDto nouvelleTransactionDto) {
        return transactionService.AjouterTransaction(nouvelleTransactionDto);
    }

    // All three parameters are required, so a missing one fails binding before any parsing.
    @PostMapping(path = "/depot")
    public String fairedepot(@RequestParam(value = "agentid") String agentid, @RequestParam(value = "telephoneclient") String telephoneclient, @RequestParam(value = "montant") String montant) {
        // Double.valueOf accepts forms such as "1e3", which becomes 1000.0, as well as "NaN". No
        // range check on the amount happens in this method.
        return transactionService.fairedepot(Long.valueOf(agentid), telephoneclient, Double.valueOf(montant));
    }

    // Mirrors the deposit endpoint in parameters and parsing, but delegates to faireretrait.
    @PostMapping(path = "/retrait")
    public String faireretrait(@RequestParam(value = "agentid") String agentid, @RequestParam(value = "telephoneclient") String telephoneclient, @RequestParam(value = "montant") String montant) {
        // A non-numeric agentid or montant throws NumberFormatException before the service is
        // called.
        return transactionService.faireretrait(Long.valueOf(agentid), telephoneclient, Double.valueOf(montant));
    }

}
