/*
 * Launches the packaged program in its own JVM on a free loopback port and learns the port from
 * its startup log. It then checks one parse-error reply, and checks that SIGTERM shuts the program
 * down with its stop message and exit status.
 */
package org.tordetec;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.io.BufferedReader;
import java.io.InputStreamReader;
import java.net.URI;
import java.net.http.HttpRequest;
import java.util.concurrent.TimeUnit;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import org.junit.jupiter.api.Test;

class ProgramTest {
    @Test
    void theProgramListensAnswersAndStopsOnSigterm() throws Exception {
        Process program = TestProgram.launch("-Djava.util.logging.manager=org.jboss.logmanager.LogManager",
                "-Dquarkus.http.host=127.0.0.1", "-Dquarkus.http.port=0", "io.quarkus.runner.GeneratedMain");
        try {
            BufferedReader output = new BufferedReader(new InputStreamReader(program.getInputStream()));
            Matcher listening = Pattern.compile("Listening on: http://127\\.0\\.0\\.1:(\\d+)").matcher("");
            // Reads output line by line until the startup log names the bound port; the matcher
            // then holds that port in group 1.
            for (String line = output.readLine(); !listening.reset(line).find(); line = output.readLine()) {
            }
            URI jsonRpc = URI.create("http://127.0.0.1:" + listening.group(1) + "/quarkus/json-rpc");
            String reply = TestProgram.send(HttpRequest.newBuilder(jsonRpc).POST(HttpRequest.BodyPublishers.ofString("{")).build()).body();
            // A lone "{" is unparsable JSON, so the reply carries the -32700 parse error.
            assertTrue(reply.contains("\"code\":-32700"), reply);
            // The handle's destroy sends SIGTERM and, unlike Process.destroy, leaves the output open.
            program.toHandle().destroy();
            assertTrue(output.lines().anyMatch(line -> line.contains("chappie stopped in")));
            assertTrue(program.waitFor(20, TimeUnit.SECONDS));
            // 143 is 128 plus signal 15, the usual status of a process ended by SIGTERM.
            assertEquals(143, program.exitValue());
        } finally {
            program.destroyForcibly();
        }
    }
}
