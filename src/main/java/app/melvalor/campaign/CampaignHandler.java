package app.melvalor.campaign;

/** Receives campaigns for a target; callers use it only as a type. */
public interface CampaignHandler {
}
