package branobex.object;

/**
 * Marks the objects that send notifications and reminders while they wait for someone, such
 * as work items and certifications. The escalator asks EscalatorUtil whether one still needs
 * a reminder.
 */
public interface Notifiable {
}
