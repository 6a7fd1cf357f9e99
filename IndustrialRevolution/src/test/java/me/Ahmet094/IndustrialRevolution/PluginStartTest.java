/*
 * Checks that enabling the plugin keeps an existing config value while writing all missing keys,
 * and that the edited message is the one players see. A config file holding only
 * messages.general.StoveMissing is written before loading; afterwards the saved file must hold 18
 * leaf values with that text unchanged. A bakery sign with no dispenser below then triggers that
 * message.
 */
package me.Ahmet094.IndustrialRevolution;

import static org.junit.jupiter.api.Assertions.assertEquals;

import java.io.File;
import java.io.Reader;
import java.nio.file.Files;
import java.util.Arrays;
import java.util.Map;

import org.bukkit.Material;
import org.bukkit.block.Block;
import org.bukkit.event.block.Action;
import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;
import org.yaml.snakeyaml.Yaml;

import standin.StandInPlayer;
import standin.StandInServer;
import standin.StandInWorld;

class PluginStartTest {
    @Test
    void enablingKeepsAnEditedMessageAndWritesEveryKey(@TempDir File root) throws Exception {
        File config = new File(root, "plugins/IndustrialRevolution/config.yml");
        config.getParentFile().mkdirs();
        Files.write(config.toPath(), "messages:\n  general:\n    StoveMissing: '&dNo stove & no fire'\n".getBytes("UTF-8"));
        StandInServer server = new StandInServer(root);
        server.loadPlugin();

        Map<?, ?> general;
        try (Reader in = Files.newBufferedReader(config.toPath())) {
            Map<?, ?> saved = new Yaml().load(in);
            // leaves counts every non-map value in the tree, so this is the number of settings,
            // the edited one included.
            assertEquals(18, leaves(saved));
            general = (Map<?, ?>) ((Map<?, ?>) saved.get("messages")).get("general");
        }
        assertEquals("&dNo stove & no fire", general.get("StoveMissing"));

        StandInWorld world = new StandInWorld();
        Block sign = world.getBlockAt(0, 65, 0);
        sign.setType(Material.WALL_SIGN);
        StandInPlayer player = server.join("Ahmet", world, "iRevolution.useBakery");
        player.writeSign(sign, "[Bakery]", "bread", "", "");
        player.click(Action.RIGHT_CLICK_BLOCK, sign);
        // Each & in the text comes out as the section sign, including the one followed by a space.
        assertEquals(Arrays.asList("\u00a7c[\u00a7eiRevolution\u00a7c] \u00a7dNo stove \u00a7 no fire"), player.messages);
    }

    private static int leaves(Object node) {
        if (!(node instanceof Map)) {
            return 1;
        }
        int count = 0;
        for (Object child : ((Map<?, ?>) node).values()) {
            count += leaves(child);
        }
        return count;
    }
}
