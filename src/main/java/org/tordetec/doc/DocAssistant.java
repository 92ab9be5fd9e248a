package org.tordetec.doc;

/**
 * The assistant that answers questions; AiServices implements it on the chat model.
 */
public interface DocAssistant {
    String chat(String question);
}
