/*
 * JPA attribute converter that encrypts a String attribute when it is written to its column and
 * decrypts the column value when it is loaded. Both directions go through the EncryptionService
 * received in the constructor.
 */
package com.biz.api.crypto;

import com.biz.api.services.EncryptionService;

import jakarta.persistence.AttributeConverter;

public class EncryptedPhoneConverter implements AttributeConverter<String, String> {

    private final EncryptionService encryptionService;

    public EncryptedPhoneConverter(EncryptionService encryptionService) {
        this.encryptionService = encryptionService;
    }

    @Override
    public String convertToDatabaseColumn(String phoneNumber) {
        return encryptionService.encrypt(phoneNumber);
    }

    @Override
    public String convertToEntityAttribute(String dbData) {
        return encryptionService.decrypt(dbData);
    }
}
