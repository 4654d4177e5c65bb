/*
 * Manages customer accounts: creation, login, PIN checks and changes, referral codes and QR codes.
 * Creating an account saves it first to obtain its id, then builds a QR code from that id, writes
 * the image to disk and stores the file name on the account. The QR path runs
 * generateAndSaveQRCode, then generateCompteQRCode, buildQRContent and QRCodeService, then
 * saveQRCodeFile. Every login attempt and every new account is recorded as a Connexion through
 * ConnexionService. A scheduled job rebuilds the QR code of every account.
 */
package com.biz.api.services;

import com.biz.api.config.ConstanteConfig;
import com.biz.api.dtos.CompteResponseDto;
import com.biz.api.dtos.LoginInfoDto;
import com.biz.api.dtos.NouveauCompteDto;
import com.biz.api.dtos.UserInfoResponse;
import com.biz.api.entities.Compte;
import com.biz.api.entities.Connexion;
import com.biz.api.mapstruct.CompteMapper;
import com.biz.api.repositories.CompteRepository;
import com.fasterxml.jackson.databind.ObjectMapper;

import jakarta.persistence.EntityNotFoundException;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.security.SecureRandom;
import java.time.LocalDateTime;
import java.util.List;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.http.ResponseEntity;
import org.springframework.scheduling.annotation.Scheduled;
import org.springframework.security.crypto.bcrypt.BCryptPasswordEncoder;
import org.springframework.stereotype.Service;
import org.springframework.transaction.annotation.Transactional;

@Service
public class CompteService {
    @Autowired
    private QRCodeService qrCodeService;
    @Autowired
    private CompteRepository compteRepository;
    @Autowired
    private ObjectMapper mapper;
    @Autowired
    private CompteMapper compteMapper;

    @Autowired
    private BCryptPasswordEncoder bCryptPasswordEncoder;

    @Autowired
    private ConnexionService connexionService;

    /**
     * Referral codes are this prefix followed by eight characters drawn from CHARACTERS.
     */
    private static final String PREFIX = "BIZ";
    private static final String CHARACTERS = "0123456789ABCDEFGHIJKLMNOPQRSTUVWXYZ";

    /**
     * The schedule comes from the biz.qrcodes.cron property. Any failure is wrapped in a
     * RuntimeException, which stops the loop and rolls back the transaction's database changes,
     * while image files already written stay on disk.
     */
    @Scheduled(cron = "${biz.qrcodes.cron}")
    @Transactional
    public void GenererQRcodes()
    {
        List<Compte> comptes = compteRepository.findAll();
        for (Compte compte : comptes) {
            try {
                compte.setQrcode(generateAndSaveQRCode(compte.getId()));
            } catch (Exception e) {
                throw new RuntimeException(e);
            }
        }
        compteRepository.saveAll(comptes);
    }

    /**
     * Throws EntityNotFoundException for an unknown id and returns the image bytes produced by
     * QRCodeService.
     */
    public byte[] generateCompteQRCode(Long compteId) throws Exception {
        Compte compte = compteRepository.findById(compteId)
                .orElseThrow(() -> new EntityNotFoundException("Compte non trouvé"));

        // Préparer les données à encoder
        String qrContent = buildQRContent(compte);

        // Générer le QR code
        return qrCodeService.generateQRCodeBlackTransparent(qrContent);
    }

    /**
     * Phone number and name go through ObjectMapper.writeValueAsString, so they come out as
     * quoted, escaped JSON strings, which is why their placeholders have no quotes; a name
     * containing a double quote stays valid JSON. The id and timestamp get their quotes from the
     * template, and the millisecond timestamp makes the content differ on each call.
     */
    private String buildQRContent(Compte compte) throws Exception {
        return String.format(
                """
                {
                    "type": "BIZ_ACCOUNT",
                    "accountId": "%s",
                    "phoneNumber": %s,
                    "accountName": %s,
                    "timestamp": "%s"
                }
                """,
                compte.getId(),
                mapper.writeValueAsString(compte.getTelephone()),
                mapper.writeValueAsString(compte.getNomcomplet()),
                System.currentTimeMillis()
        );
    }

    /**
     * Only the bare file name is stored on the account. For account 12 it looks like qr_compte_12_
     * followed by the current milliseconds and .png, so each call produces a new name.
     */
    @Transactional
    public String generateAndSaveQRCode(Long compteId) throws Exception {
        byte[] qrCodeBytes = generateCompteQRCode(compteId);

        // Sauvegarder dans le dossier des QR codes
        String fileName = String.format("qr_compte_%d_%d.png", compteId, System.currentTimeMillis());
        String savedFileName = saveQRCodeFile(qrCodeBytes, fileName);

        // Mettre à jour le compte avec le nom du fichier du QR code
        Compte compte = compteRepository.findById(compteId).orElseThrow();
        compte.setQrcode(savedFileName);
        compteRepository.save(compte);

        return savedFileName;
    }

    /**
     * Missing parent directories are created first. FileOutputStream replaces any existing file
     * with the same name, and try-with-resources closes the stream even when the write throws.
     */
    private String saveQRCodeFile(byte[] qrCodeBytes, String fileName) throws IOException {
        String uploadDir = "/home/biz/public_html/QrCodes/";
        File directory = new File(uploadDir);
        if (!directory.exists()) {
            directory.mkdirs();
        }

        String filePath = uploadDir + fileName;
        try (FileOutputStream fos = new FileOutputStream(filePath)) {
            fos.write(qrCodeBytes);
        }

        return fileName;
    }

    /**
     * A new code is 11 characters: BIZ plus 8 from a 36-character alphabet, giving 36^8, about 2.8
     * trillion, possible endings.
     */
    private String GenererCodeParrainage() {
        StringBuilder code = new StringBuilder();
        code.append(PREFIX);

        SecureRandom random = new SecureRandom();
        for (int i = 0; i < 8; i++) {
            code.append(CHARACTERS.charAt(random.nextInt(CHARACTERS.length())));
        }

        return code.toString();
    }

    /**
     * Draws new codes until the repository reports that no account holds the candidate.
     */
    public String generateUniqueCodeParrainage() {
        String code;
        do {
            code = GenererCodeParrainage();
        } while (compteRepository.existsByCodeparrainage(code));

        return code;
    }

    /**
     * Returns null, not a ResponseEntity, when the DTO is null or the phone number already has an
     * account, so callers must handle a null reply. New accounts start as type client with zero
     * balance and zero transfer totals, and take their limits from ConstanteConfig.
     */
    @Transactional
    public ResponseEntity<UserInfoResponse> CreerCompteClient(NouveauCompteDto nouveauCompteDto)
    {
        if(nouveauCompteDto == null)
        {
            return null;
        }
        if(compteRepository.existsByTelephone(nouveauCompteDto.getTelephone()))
        {
            return null;
        }
        Compte compte = compteMapper.NouveauCompteDtoToCompte(nouveauCompteDto);
        compte.setTypecompte("client");
        compte.setCreerparcodeparrainagetraiter(false);
        compte.setSolde(0D);
        compte.setTransfertmensuel(0D);
        compte.setTransfertquotidien(0D);
        compte.setPlafondsolde(ConstanteConfig.plafondsolde);
        compte.setPlafondtransfertmensuel(ConstanteConfig.plafondtransfertmensuel);
        compte.setPlafondtransfertquotidien(ConstanteConfig.plafondtransfertquotidien);
        // The raw secret code copied from the DTO is replaced by its BCrypt hash before the first
        // save, so the plain value is never persisted.
        compte.setCodesecret(bCryptPasswordEncoder.encode(compte.getCodesecret()));
        compte.setCodeparrainage(generateUniqueCodeParrainage());
        // The save must come first, because the QR content and the file name both need the
        // generated id.
        Compte compte1 = compteRepository.save(compte);
        // generateAndSaveQRCode also reloads and saves the account. Wrapping its checked exception
        // in a RuntimeException makes the whole creation roll back.
        try {
            compte1.setQrcode(generateAndSaveQRCode(compte1.getId()));
        } catch (Exception e) {
            throw new RuntimeException(e);
        }
        Compte compte2 = compteRepository.save(compte1);
        // The new account counts as logged in: a connected Connexion with the current time is
        // saved, and its id is returned alongside the account DTO.
        Connexion connexion = new Connexion();
        connexion.setStatus("connecté");
        connexion.setDebutsession(LocalDateTime.now());
        Connexion connexion1 = connexionService.SaveConnexion(connexion);
        UserInfoResponse userInfoResponse = new UserInfoResponse();
        userInfoResponse.setCompte(compteMapper.CompteToCompteResponseDto(compte2));
        userInfoResponse.setConnexionid(connexion1.getId());
        return ResponseEntity.ok(userInfoResponse);
    }

    public String getCurrentUserQRCodeBase64(String fileName) {
        return qrCodeService.getQRCodeBase64FromFile(fileName);
    }

    public Boolean VerifTelephone(String telephone)
    {
        return compteRepository.existsByTelephone(telephone);
    }

    /**
     * Returns null for a null DTO, an unknown phone number or a wrong secret code. The last two
     * cases still save a Connexion carrying the failure status and no session start.
     */
    @Transactional
    public ResponseEntity<UserInfoResponse> ConnecterClient(LoginInfoDto loginInfoDto)
    {
        if(loginInfoDto == null)
        {
            return null;
        }
        Compte compte = compteRepository.findByTelephone(loginInfoDto.getTelephone());
        //enregistrer la connexion
        Connexion connexion = new Connexion();
        if(compte == null)
        {
            //numero telephone incorrect
            connexion.setStatus("téléphone incorrect");
            connexionService.SaveConnexion(connexion);
            return null;
        }
        // BCrypt compares the raw code from the request with the stored hash, so the hash is never
        // decoded.
        if(!bCryptPasswordEncoder.matches(loginInfoDto.getCodesecret(), compte.getCodesecret()))
        {
            //code secret incorrect
            connexion.setStatus("code secret incorrect");
            connexionService.SaveConnexion(connexion);
            return null;
        }
        connexion.setStatus("connecté");
        connexion.setDebutsession(LocalDateTime.now());
        Connexion connexion1 = connexionService.SaveConnexion(connexion);
        UserInfoResponse userInfoResponse = new UserInfoResponse();
        userInfoResponse.setCompte(compteMapper.CompteToCompteResponseDto(compte));
        userInfoResponse.setConnexionid(connexion1.getId());
        return ResponseEntity.ok(userInfoResponse);
    }

    /**
     * The PIN must be exactly 4 characters. Invalid input yields false, because a bad-request
     * response built without a body reports hasBody() as false. An unknown id throws
     * NoSuchElementException from orElseThrow.
     */
    public Boolean VerifierCodePinActuel(Long compteid, String oldpin)
    {
        if(compteid == null || compteid <= 0L || oldpin == null || oldpin.length() != 4)
        {
            return ResponseEntity.badRequest().<Boolean>build().hasBody();
        }
        Compte compte = compteRepository.findById(compteid).orElseThrow();
        return bCryptPasswordEncoder.matches(oldpin, compte.getCodesecret());
    }

    /**
     * Uses the same 4-character check as VerifierCodePinActuel, stores the BCrypt hash of the new
     * PIN, and returns the updated account as a DTO. An unknown id throws NoSuchElementException.
     */
    @Transactional
    public ResponseEntity<CompteResponseDto> UpdateCodePinActuel(Long compteid, String newpin)
    {
        if(compteid == null || compteid <= 0L || newpin == null || newpin.length() != 4)
        {
            return ResponseEntity.badRequest().build();
        }
        Compte compte = compteRepository.findById(compteid).orElseThrow();
        compte.setCodesecret(bCryptPasswordEncoder.encode(newpin));
        Compte compte1 = compteRepository.save(compte);
        return ResponseEntity.ok(compteMapper.CompteToCompteResponseDto(compte1));
    }
}
