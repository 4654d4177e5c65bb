/*
 * Finds the scheduled task for CompteService.GenererQRcodes, checks its cron expression and runs
 * it at once instead of waiting for it. Every account's QR file name must then change, and the new
 * file must exist on disk.
 */
package com.biz.api.services;

import com.biz.api.ApiTest;
import com.biz.api.entities.Compte;
import com.biz.api.repositories.CompteRepository;

import java.io.File;
import java.util.List;
import java.util.Map;
import java.util.stream.Collectors;

import org.junit.jupiter.api.Test;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.scheduling.config.CronTask;
import org.springframework.scheduling.config.ScheduledTask;
import org.springframework.scheduling.config.ScheduledTaskHolder;

import static org.assertj.core.api.Assertions.assertThat;

class CompteServiceTest extends ApiTest {

    @Autowired
    private CompteRepository compteRepository;
    @Autowired
    private ScheduledTaskHolder scheduledTaskHolder;

    @Test
    void laTachePlanifieeRegenereLesQrCodes() throws Exception {
        creerCompte(telephoneUnique(), "1234");
        Map<Long, String> avant = compteRepository.findAll().stream()
                .collect(Collectors.toMap(Compte::getId, Compte::getQrcode));

        // Tasks are matched by the text of their toString, which ends with the class and method
        // name.
        ScheduledTask tache = scheduledTaskHolder.getScheduledTasks().stream()
                .filter(t -> t.toString().endsWith("CompteService.GenererQRcodes")).findFirst().orElseThrow();
        // Spring cron has six fields with seconds first, so this fires at midnight each day.
        assertThat(((CronTask) tache.getTask()).getExpression()).isEqualTo("0 0 0 * * *");
        tache.getTask().getRunnable().run();

        List<Compte> apres = compteRepository.findAll();
        for (Compte compte : apres) {
            // The check covers every stored account, including rows left by earlier runs.
            assertThat(compte.getQrcode()).isNotEqualTo(avant.get(compte.getId()));
            assertThat(new File("/home/biz/public_html/QrCodes/" + compte.getQrcode())).exists();
        }
    }
}
