/*
 * Singleton bean whose seven config fields are injected before init runs. init builds the
 * ChatModel once and keeps it in a field, and getDocAssistant wraps that model in a new AiServices
 * proxy on each call.
 */
package org.tordetec;

import dev.langchain4j.model.chat.ChatModel;
import dev.langchain4j.model.ollama.OllamaChatModel;
import dev.langchain4j.model.openai.OpenAiChatModel;
import dev.langchain4j.service.AiServices;

import jakarta.annotation.PostConstruct;
import jakarta.enterprise.inject.Produces;
import jakarta.inject.Inject;
import jakarta.inject.Singleton;

import java.time.Duration;
import java.util.Optional;

import org.eclipse.microprofile.config.inject.ConfigProperty;
import org.tordetec.doc.DocAssistant;

/**
 * Builds the chat model from the chappie.* settings when it is created at startup, and produces
 * the DocAssistant on that model: OpenAI when an API key is set, else Ollama.
 */
@Singleton
public class ChappieService {
    @Inject
    @ConfigProperty(name = "chappie.ollama.base-url", defaultValue = "http://localhost:11434")
    String baseUrl;

    @Inject
    @ConfigProperty(name = "chappie.log.request", defaultValue = "false")
    boolean logRequest;

    @Inject
    @ConfigProperty(name = "chappie.log.response", defaultValue = "false")
    boolean logResponse;

    @Inject
    @ConfigProperty(name = "chappie.ollama.model-name", defaultValue = "codellama")
    String ollamaModelName;

    @Inject
    @ConfigProperty(name = "chappie.openai.model-name", defaultValue = "gpt-4o-mini")
    String openAiModelName;

    /**
     * This property has no default, so when chappie.openai.api-key is unset the Optional is empty,
     * and that makes init choose Ollama.
     */
    @Inject
    @ConfigProperty(name = "chappie.openai.api-key")
    Optional<String> openaiKey;

    /**
     * Parsed with Duration.parse, so it must be an ISO-8601 duration such as PT60S; any other text
     * makes init throw a DateTimeParseException.
     */
    @Inject
    @ConfigProperty(name = "chappie.ollama.timeout", defaultValue = "PT60S")
    String timeout;

    private ChatModel chatModel;

    @PostConstruct
    void init() {
        if (openaiKey.isPresent()) {
            // This branch does not use baseUrl, ollamaModelName or timeout.
            chatModel = OpenAiChatModel.builder()
                    .apiKey(openaiKey.get())
                    .modelName(openAiModelName)
                    .logRequests(logRequest)
                    .logResponses(logResponse)
                    .build();
        } else {
            chatModel = OllamaChatModel.builder()
                    .baseUrl(baseUrl)
                    .modelName(ollamaModelName)
                    .timeout(Duration.parse(timeout))
                    .logRequests(logRequest)
                    .logResponses(logResponse)
                    .build();
        }
    }

    @Produces
    public DocAssistant getDocAssistant() {
        // The producer has no scope annotation, so under CDI it is @Dependent: each injection or
        // lookup gets its own assistant over the one shared model.
        return AiServices.create(DocAssistant.class, chatModel);
    }
}
