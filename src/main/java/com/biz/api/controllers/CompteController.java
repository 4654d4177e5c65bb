package com.biz.api.controllers;

import com.biz.api.dtos.CompteResponseDto;
import com.biz.api.dtos.LoginInfoDto;
import com.biz.api.dtos.NouveauCompteDto;
import com.biz.api.dtos.UserInfoResponse;
import com.biz.api.services.CompteService;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.http.ResponseEntity;
import org.springframework.validation.annotation.Validated;
import org.springframework.web.bind.annotation.CrossOrigin;
import org.springframework.web.bind.annotation.GetMapping;
import org.springframework.web.bind.annotation.PathVariable;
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
public class CompteController {

    @Autowired
    private CompteService compteService;

    // The current PIN travels as a query parameter named oldpin, not in a request body.
    @PostMapping(path = "/compte/verifcodesecret")
    public Boolean VerifierCodePinActuel(@RequestParam(value = "compteid") String compteid, @RequestParam(value = "oldpin") String oldpin) {
        // A non-numeric compteid makes Long.valueOf throw NumberFormatException before
        // CompteService is consulted.
        return compteService.VerifierCodePinActuel(Long.valueOf(compteid), oldpin);
    }

    // The path has no leading slash. Spring still joins it to the class-level api/v1 prefix,
    // giving api/v1/compte/qrcode/{fileName}.
    @GetMapping("compte/qrcode/{fileName}")
    public String getCurrentUserQRCodeBase64(@PathVariable("fileName") String fileName)  {
        return compteService.getCurrentUserQRCodeBase64(fileName);
    }

    // Mapped to PUT, with both the account id and the new PIN passed as query parameters.
    @PutMapping(path = "/compte/updatecodesecret")
    public ResponseEntity<CompteResponseDto> UpdateCodePinActuel(@RequestParam(value = "compteid") String compteid, @RequestParam(value = "newpin") String newpin) {
        return compteService.UpdateCodePinActuel(Long.valueOf(compteid), newpin);
    }

    // @Validated applies whatever constraints NouveauCompteDto declares before the service creates
    // the account.
    @PostMapping(path = "/compte/new")
    public ResponseEntity<UserInfoResponse> CreerCompteClient(@Validated @RequestBody NouveauCompteDto nouveauCompteDto) {
        return compteService.CreerCompteClient(nouveauCompteDto);
    }

    // The telephone string is forwarded untouched. Any normalisation or lookup happens in
    // CompteService.
    @PostMapping(path = "/compte/veriftel")
    public Boolean VerifTelephone(@RequestParam(value = "telephone") String telephone) {
        return compteService.VerifTelephone(telephone);
    }

    // The login body maps to LoginInfoDto. The UserInfoResponse that comes back bundles the
    // account view with token data.
    @PostMapping(path = "/compte/login")
    public ResponseEntity<UserInfoResponse> ConnecterClient(@Validated @RequestBody LoginInfoDto loginInfoDto) {
        return compteService.ConnecterClient(loginInfoDto);
    }

}
