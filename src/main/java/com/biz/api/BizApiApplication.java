/*
 * Starts the Spring application, scanning every component under com.biz.api, turning on support
 * for scheduled tasks, and exposing one bcrypt password encoder bean for injection elsewhere.
 */
package com.biz.api;

import org.springframework.boot.SpringApplication;
import org.springframework.boot.autoconfigure.SpringBootApplication;
import org.springframework.context.annotation.Bean;
import org.springframework.context.annotation.ComponentScan;
import org.springframework.scheduling.annotation.EnableScheduling;
import org.springframework.security.crypto.bcrypt.BCryptPasswordEncoder;

@SpringBootApplication
@ComponentScan(basePackages = "com.biz.api")
@EnableScheduling
public class BizApiApplication {

	public static void main(String[] args) {
		SpringApplication.run(BizApiApplication.class, args);
	}

	@Bean
	public BCryptPasswordEncoder passwordEncoder() {
		// Strength 12 is bcrypt's log-rounds value, so each hash runs 2^12 = 4096 rounds. Raising
		// it by one doubles the hashing time.
		return new BCryptPasswordEncoder(12);
	}

}
