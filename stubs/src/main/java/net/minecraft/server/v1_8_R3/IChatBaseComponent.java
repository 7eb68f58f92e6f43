// Stand-in for the Spigot 1.8.8 server: only what the Lobby plug-in calls.
package net.minecraft.server.v1_8_R3;

import net.md_5.bungee.api.chat.TextComponent;
import net.md_5.bungee.chat.ComponentSerializer;

/** Chat text; toString gives it back in the § form the client shows. */
public interface IChatBaseComponent {

	class ChatSerializer {

		public static IChatBaseComponent a(String json) {
			String text = TextComponent.toLegacyText(ComponentSerializer.parse(json));
			// Unlike the server's components, toString gives § text here.
			return new IChatBaseComponent() {
				@Override
				public String toString() {
					return text;
				}
			};
		}
	}
}
