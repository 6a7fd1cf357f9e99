/*
 * Checks chat handling on a fresh server per test with three players: colour codes in open chat,
 * the /partychat toggle that sends a sender's lines only to players who switched it on, and the
 * command from a non-player sender. Each player's received messages are asserted as an exact
 * ordered list.
 */
package me.Ahmet094.IndustrialRevolution;

import static org.junit.jupiter.api.Assertions.assertEquals;

import java.io.File;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;

import org.bukkit.command.CommandSender;
import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

import standin.StandInPlayer;
import standin.StandInServer;
import standin.StandInWorld;

class ChatTest {
    private StandInServer server;
    private StandInPlayer ahmet, bea, carl;

    @BeforeEach
    void start(@TempDir File root) throws Exception {
        server = new StandInServer(root);
        server.loadPlugin();
        StandInWorld world = new StandInWorld();
        ahmet = server.join("Ahmet", world);
        bea = server.join("Bea", world);
        carl = server.join("Carl", world);
    }

    @Test
    void colourCodesAreTranslatedForEveryone() {
        ahmet.chat("&aHello &zthere");
        for (StandInPlayer player : server.getOnlinePlayers()) {
            assertEquals(Arrays.asList("<Ahmet> \u00a7aHello &zthere"), player.messages);
        }
    }

    @Test
    void partyChatReachesOnlyPlayersWhoSwitchedItOn() {
        ahmet.chat("/partychat");
        bea.chat("/partychat");
        ahmet.chat("&ahi");
        carl.chat("yo");
        // The &a arrives already turned into a colour code, and Carl's own line goes to open chat
        // for everyone because he has no party entry.
        String party = "\u00a76[PartyChat]\u00a77Ahmet: \u00a7f\u00a7ahi";
        assertEquals(Arrays.asList("\u00a7cPartyChat activated!", party, "<Carl> yo"), ahmet.messages);
        assertEquals(Arrays.asList("\u00a7cPartyChat activated!", party, "<Carl> yo"), bea.messages);
        assertEquals(Arrays.asList("<Carl> yo"), carl.messages);

        // Bea still has party chat on, but Ahmet's own entry is now false, so his next line goes
        // to open chat.
        ahmet.messages.clear();
        ahmet.chat("/partychat");
        ahmet.chat("back");
        ahmet.chat("/partychat");
        assertEquals(Arrays.asList("\u00a7aPartyChat deactivated!", "<Ahmet> back", "\u00a7cPartyChat activated!"), ahmet.messages);
        assertEquals("<Ahmet> back", carl.messages.get(1));
    }

    @Test
    void partyChatFromTheConsoleIsRefusedWithTheUsage() {
        List<String> sent = new ArrayList<>();
        // onCommand returns false for a non-player, so the command replies with its usage.
        CommandSender console = sent::add;
        server.dispatchCommand(console, "partychat");
        assertEquals(Collections.singletonList("/partychat"), sent);
    }
}
