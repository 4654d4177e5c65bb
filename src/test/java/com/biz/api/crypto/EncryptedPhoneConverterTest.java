/*
 * Checks that EncryptedPhoneConverter stores a phone number as ciphertext that never contains the
 * digits and reads it back unchanged.
 */
package com.biz.api.crypto;

import com.biz.api.ApiTest;
import com.biz.api.services.EncryptionService;

import org.junit.jupiter.api.Test;
import org.springframework.beans.factory.annotation.Autowired;

import static org.assertj.core.api.Assertions.assertThat;

class EncryptedPhoneConverterTest extends ApiTest {

    @Autowired
    private EncryptionService encryptionService;

    @Test
    void chiffrerPuisDechiffrerUnTelephone() {
        EncryptedPhoneConverter converter = new EncryptedPhoneConverter(encryptionService);

        String colonne = converter.convertToDatabaseColumn("770000001");
        // doesNotContain also rules out the number sitting inside a longer column value.
        assertThat(colonne).isNotEqualTo("770000001").doesNotContain("770000001");
        assertThat(converter.convertToEntityAttribute(colonne)).isEqualTo("770000001");
        // null passes through as null rather than being encrypted.
        assertThat(converter.convertToDatabaseColumn(null)).isNull();
    }
}
