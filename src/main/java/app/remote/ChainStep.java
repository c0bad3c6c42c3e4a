package app.remote;

import java.util.List;

/** One step of a spoken chain ("打开设置之后返回首页"); skipped when newer input has come since the chain began. */
public final class ChainStep implements Runnable {
    public final VoiceCommandHandler handler;
    public final int generation;
    public final int index;
    public final List<String> steps;
    public final String step;

    public ChainStep(VoiceCommandHandler handler, int generation, int index, List<String> steps, String step) {
        this.handler = handler;
        this.generation = generation;
        this.index = index;
        this.steps = steps;
        this.step = step;
    }

    @Override
    public final void run() {
        if (handler.stepCount != generation) return;
        String reply = handler.handleCommand(step);
        handler.showHud((index + 1) + "/" + steps.size() + " " + step, reply);
    }
}
