/*
 * Reads the use-case event callback option from a CameraX UseCaseEventConfig, either without a
 * fallback or returning the supplied callback when the option is unset.
 */
package unnamed;

import androidx.camera.core.UseCase;
import androidx.camera.core.internal.UseCaseEventConfig;

public abstract class UseCaseEventConfigs {
    public static UseCase.EventCallback getEventCallback(UseCaseEventConfig useCaseEventConfig) {
        return useCaseEventConfig.retrieveOption(UseCaseEventConfig.OPTION_USE_CASE_EVENT_CALLBACK);
    }

    public static UseCase.EventCallback getEventCallbackOrDefault(UseCaseEventConfig useCaseEventConfig, UseCase.EventCallback eventCallback) {
        return useCaseEventConfig.retrieveOption(UseCaseEventConfig.OPTION_USE_CASE_EVENT_CALLBACK, eventCallback);
    }
}
