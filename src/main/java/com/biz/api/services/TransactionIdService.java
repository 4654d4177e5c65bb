/*
 * Builds transaction identifiers as BZ, the current date as YYMMDD, and 10 random characters from
 * a 36-character alphabet, making 18 characters in all. generateUniqueId keeps drawing until
 * TransactionRepository reports that no transaction has that id.
 */
package com.biz.api.services;

import com.biz.api.repositories.TransactionRepository;

import java.security.SecureRandom;
import java.time.LocalDate;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Service;

@Service
public class TransactionIdService {

    private static final String PREFIX = "BZ";
    private static final String CHARACTERS = "0123456789ABCDEFGHIJKLMNOPQRSTUVWXYZ";

    @Autowired
    private TransactionRepository transactionRepository;

    public String generateUniqueId() {
        String id;
        do {
            id = generateId();
        } while (transactionRepository.existsById(id));

        return id;
    }

    private String generateId() {
        StringBuilder id = new StringBuilder();
        id.append(PREFIX);

        // Ajouter la date au format YYMMDD
        LocalDate today = LocalDate.now();
        // %02d pads each part to two digits, so month 3 becomes 03. Taking the year modulo 100
        // keeps only its last two digits.
        id.append(String.format("%02d%02d%02d",
                today.getYear() % 100,
                today.getMonthValue(),
                today.getDayOfMonth()));

        // Ten characters give 36^10 combinations per day, so retries in generateUniqueId are rare.
        SecureRandom random = new SecureRandom();
        for (int i = 0; i < 10; i++) {
            id.append(CHARACTERS.charAt(random.nextInt(CHARACTERS.length())));
        }

        return id.toString();
    }
}
