// Stand-in for the Crisp chat SDK (not served by any registry): plain stand-in for the chat service, which is not reachable here, so the chat user's details go nowhere.
package im.crisp.sdk;

public class Crisp {
    public static class User {
        public static void setPhone(String phone) {
        }

        public static void setNickname(String nickname) {
        }
    }
}
