/*
 * Tests the client account endpoints end to end: creation, phone check, login, PIN check and
 * change, and fetching QR images. Each test creates its own account with a fresh phone number,
 * then inspects both the JSON replies and the stored rows through CompteRepository and
 * ConnexionRepository. Login outcomes are read back from the newest Connexion row, and QR images
 * are decoded with ZXing to check their JSON content.
 */
package com.biz.api.controllers;

import com.biz.api.ApiTest;
import com.biz.api.entities.Compte;
import com.biz.api.entities.Connexion;
import com.biz.api.repositories.CompteRepository;
import com.biz.api.repositories.ConnexionRepository;
import com.fasterxml.jackson.databind.JsonNode;
import com.google.zxing.BinaryBitmap;
import com.google.zxing.MultiFormatReader;
import com.google.zxing.client.j2se.BufferedImageLuminanceSource;
import com.google.zxing.common.HybridBinarizer;

import java.awt.image.BufferedImage;
import java.io.ByteArrayInputStream;
import java.io.File;
import java.util.Base64;
import java.util.Map;

import javax.imageio.ImageIO;

import org.junit.jupiter.api.Test;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.data.domain.PageRequest;
import org.springframework.data.domain.Sort;
import org.springframework.security.crypto.bcrypt.BCryptPasswordEncoder;

import static org.assertj.core.api.Assertions.assertThat;
import static org.springframework.test.web.servlet.request.MockMvcRequestBuilders.get;
import static org.springframework.test.web.servlet.request.MockMvcRequestBuilders.post;
import static org.springframework.test.web.servlet.request.MockMvcRequestBuilders.put;
import static org.springframework.test.web.servlet.result.MockMvcResultMatchers.status;

class CompteControllerTest extends ApiTest {

    @Autowired
    private CompteRepository compteRepository;
    @Autowired
    private ConnexionRepository connexionRepository;
    @Autowired
    private BCryptPasswordEncoder bCryptPasswordEncoder;

    /**
     * Takes the row with the highest id, using a one-row page sorted descending, which is the last
     * attempt logged; no other Connexion may be written between the request and this read.
     */
    private String dernierStatutConnexion() {
        Connexion connexion = connexionRepository.findAll(PageRequest.of(0, 1, Sort.by(Sort.Direction.DESC, "id")))
                .getContent().get(0);
        return connexion.getStatus();
    }

    @Test
    void creerCompteHacheLePinEtEcritLeQrCode() throws Exception {
        String telephone = telephoneUnique();
        JsonNode compte = creerCompte(telephone, "1234");

        // The referral code is "BIZ" plus eight more characters, eleven in all, and a new account
        // starts at zero.
        assertThat(compte.get("codeparrainage").asText()).startsWith("BIZ").hasSize(11);
        assertThat(compte.get("solde").asDouble()).isZero();
        // The reply names the QR file, which must already exist in the directory QRCodeService
        // reads from.
        assertThat(new File("/home/biz/public_html/QrCodes/" + compte.get("qrcode").asText())).exists();
        Compte enregistre = compteRepository.findByTelephone(telephone);
        assertThat(enregistre.getCodesecret()).isNotEqualTo("1234");
        // The PIN is stored hashed with BCrypt; each hash carries its own salt, so matches, rather
        // than comparing with a new encode, is the way to check it.
        assertThat(bCryptPasswordEncoder.matches("1234", enregistre.getCodesecret())).isTrue();
        // Creating an account also logs a successful connection.
        assertThat(dernierStatutConnexion()).isEqualTo("connecté");

        // A phone already registered answers an empty body.
        assertThat(appeler(postJson("/api/v1/compte/new",
                Map.of("nomcomplet", "Autre", "telephone", telephone, "codesecret", "9999")))).isEmpty();
    }

    @Test
    void verifierTelephone() throws Exception {
        String telephone = telephoneUnique();
        creerCompte(telephone, "1234");

        // The body is the bare text true or false, not a JSON object.
        assertThat(appeler(post("/api/v1/compte/veriftel").param("telephone", telephone))).isEqualTo("true");
        assertThat(appeler(post("/api/v1/compte/veriftel").param("telephone", telephoneUnique()))).isEqualTo("false");
    }

    @Test
    void connexionEnregistreChaqueTentative() throws Exception {
        String telephone = telephoneUnique();
        long id = creerCompte(telephone, "1234").get("id").asLong();

        JsonNode reponse = json(postJson("/api/v1/compte/login", Map.of("telephone", telephone, "codesecret", "1234")));
        assertThat(reponse.get("compte").get("id").asLong()).isEqualTo(id);
        // A successful login reply carries a connexionid alongside the account.
        assertThat(reponse.get("connexionid").isNull()).isFalse();

        // A wrong PIN and an unknown phone both answer an empty body; only the logged status tells
        // them apart.
        assertThat(appeler(postJson("/api/v1/compte/login", Map.of("telephone", telephone, "codesecret", "0000")))).isEmpty();
        assertThat(dernierStatutConnexion()).isEqualTo("code secret incorrect");

        assertThat(appeler(postJson("/api/v1/compte/login", Map.of("telephone", telephoneUnique(), "codesecret", "1234")))).isEmpty();
        assertThat(dernierStatutConnexion()).isEqualTo("téléphone incorrect");
    }

    @Test
    void verifierEtChangerLePin() throws Exception {
        String id = creerCompte(telephoneUnique(), "1234").get("id").asText();

        assertThat(appeler(post("/api/v1/compte/verifcodesecret").param("compteid", id).param("oldpin", "1234"))).isEqualTo("true");
        assertThat(appeler(post("/api/v1/compte/verifcodesecret").param("compteid", id).param("oldpin", "4321"))).isEqualTo("false");
        // A three-digit PIN is simply false, not an error.
        assertThat(appeler(post("/api/v1/compte/verifcodesecret").param("compteid", id).param("oldpin", "123"))).isEqualTo("false");

        // A five-digit new PIN is refused with 400, while four digits are accepted.
        mockMvc.perform(put("/api/v1/compte/updatecodesecret").param("compteid", id).param("newpin", "12345"))
                .andExpect(status().isBadRequest());
        mockMvc.perform(put("/api/v1/compte/updatecodesecret").param("compteid", id).param("newpin", "5678"))
                .andExpect(status().isOk());
        assertThat(appeler(post("/api/v1/compte/verifcodesecret").param("compteid", id).param("oldpin", "5678"))).isEqualTo("true");
        // After the change only the new PIN matches.
        assertThat(appeler(post("/api/v1/compte/verifcodesecret").param("compteid", id).param("oldpin", "1234"))).isEqualTo("false");
    }

    @Test
    void qrCodeEnBase64() throws Exception {
        String fichier = creerCompte(telephoneUnique(), "1234").get("qrcode").asText();

        byte[] png = Base64.getDecoder().decode(appeler(get("/api/v1/compte/qrcode/" + fichier)));
        // Bytes 1 to 3 of every PNG file are the letters PNG, after the 0x89 signature byte.
        assertThat(new String(png, 1, 3)).isEqualTo("PNG");
        // A file that cannot be read gives an empty body, because getQRCodeBase64FromFile returns
        // null.
        assertThat(appeler(get("/api/v1/compte/qrcode/absent.png"))).isEmpty();

        // Quotes and backslashes in the name stay inside the QR's accountName.
        String telephone = telephoneUnique();
        // In Java source this is Awa "Fall\, which has one quote and one backslash that a JSON
        // string must escape.
        String nom = "Awa \"Fall\\";
        fichier = json(postJson("/api/v1/compte/new", Map.of("nomcomplet", nom, "telephone", telephone, "codesecret", "1234")))
                .get("compte").get("qrcode").asText();
        BufferedImage image = ImageIO.read(new ByteArrayInputStream(
                Base64.getDecoder().decode(appeler(get("/api/v1/compte/qrcode/" + fichier)))));
        // The QR payload is JSON, so it is parsed with the ObjectMapper after ZXing reads the
        // image.
        JsonNode contenu = objectMapper.readTree(new MultiFormatReader().decode(
                new BinaryBitmap(new HybridBinarizer(new BufferedImageLuminanceSource(image)))).getText());
        assertThat(contenu.get("accountName").asText()).isEqualTo(nom);
        assertThat(contenu.get("phoneNumber").asText()).isEqualTo(telephone);
    }
}
