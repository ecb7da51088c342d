package listeners;

import java.util.concurrent.Executor;

import app.push.Listener;

/**
 * Интерфейс для добавления и удаления слушателей.
 */
public interface ListenerRegistry {
    /**
     * Добавляет слушатель.
     */
    public void addListener(Executor eventExecutor, EventHandler eventHandler);

    /**
     * Удаляет слушатель.
     */
    public void removeListener(Listener listener);
}
