/*
 * Makes QR code images and reads stored QR files back as Base64 text.
 * generateQRCodeBlackTransparent encodes content to a PNG in memory. getQRCodeBase64FromFile only
 * reads files that other code has already written to QRCODES_DIR.
 */
package com.biz.api.services;

import com.google.zxing.BarcodeFormat;
import com.google.zxing.EncodeHintType;
import com.google.zxing.client.j2se.MatrixToImageConfig;
import com.google.zxing.client.j2se.MatrixToImageWriter;
import com.google.zxing.common.BitMatrix;
import com.google.zxing.qrcode.QRCodeWriter;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.Base64;
import java.util.Map;

import org.springframework.stereotype.Service;

@Service
public class QRCodeService {

    // The directory where CompteService.saveQRCodeFile writes the QR files.
    private static final String QRCODES_DIR = "/home/biz/public_html/QrCodes/";
    /**
     * Width and height in pixels passed to the encoder; ZXing scales the modules and the margin to
     * fit 300 by 300.
     */
    private static final int SIZE = 300;

    /**
     * PNG of the QR code of content: black modules on a transparent background.
     */
    public byte[] generateQRCodeBlackTransparent(String content) throws Exception {
        // The UTF-8 hint keeps non-ASCII characters, such as accents in a name, intact when the QR
        // is decoded.
        BitMatrix matrix = new QRCodeWriter().encode(content, BarcodeFormat.QR_CODE, SIZE, SIZE,
                Map.of(EncodeHintType.CHARACTER_SET, "UTF-8"));
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        // Colours are ARGB ints: first the colour for set modules, then the fully transparent
        // colour for the rest.
        MatrixToImageWriter.writeToStream(matrix, "PNG", out, new MatrixToImageConfig(0xFF000000, 0x00000000));
        return out.toByteArray();
    }

    /**
     * Returns null when the file cannot be read.
     */
    public String getQRCodeBase64FromFile(String fileName) {
        try {
            return Base64.getEncoder().encodeToString(Files.readAllBytes(Path.of(QRCODES_DIR, fileName)));
        } catch (IOException e) {
            return null;
        }
    }
}
